/*
 * Realm-stored holder of the pl and en strings, read through getPl and getEn. equals treats two
 * labels as equal when both strings match, and two nulls in the same field count as a match.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import pl.welratec.woodstock.core.Language;

@RealmClass
public class LocalizedLabel implements RealmModel, Language.LanguageContract {
    String pl;
    String en;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;

        LocalizedLabel that = (LocalizedLabel) object;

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
