/*
 * Realm-stored translation with pl and en strings read through getPl and getEn. equals returns
 * true only when both fields match, and a field that is null on both sides counts as matching.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import pl.welratec.woodstock.core.Language;

@SuppressWarnings("unused")
@RealmClass
public class Translation implements RealmModel, Language.LanguageContract {
    String pl;
    String en;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;

        Translation that = (Translation) object;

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
