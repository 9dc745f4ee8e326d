/*
 * Holds a Polish and an English name as two stored strings, with equality by content across both
 * languages.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import pl.welratec.woodstock.core.Language;

/**
 * An entertainment's name in Polish and English.
 */
@RealmClass
public class EntertainmentName implements RealmModel, Language.LanguageContract {
    String pl;
    String en;

    /**
     * Equal when both languages match, with null equal only to null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        EntertainmentName that = (EntertainmentName) object;

        if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) return false;
        return getEn() != null ? getEn().equals(that.getEn()) : that.getEn() == null;
    }

    @Override
    public int hashCode() {
        // Mixes both hashes as 31 * pl + en, with 0 standing for null, so objects that equals
        // treats as equal always hash alike.
        int result = pl != null ? pl.hashCode() : 0;
        return 31 * result + (en != null ? en.hashCode() : 0);
    }

    public String getEn() {
        return en;
    }

    public String getPl() {
        return pl;
    }
}
