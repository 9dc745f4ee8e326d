/*
 * Realm-stored text with pl and en strings exposed through the getters. equals compares both
 * fields null-safely, so the result is true only when pl matches pl and en matches en, including
 * when both values are null.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import pl.welratec.woodstock.core.Language;

@RealmClass
public class LocalizedText2 implements RealmModel, Language.LanguageContract {
    String pl;
    String en;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;

        LocalizedText2 that = (LocalizedText2) object;

        if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) return false;
        return !(getEn() != null ? !getEn().equals(that.getEn()) : that.getEn() != null);

    }

    public String getEn() {
        return en;
    }

    public String getPl() {
        return pl;
    }
}
