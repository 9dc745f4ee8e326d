/*
 * Holds a pl and an en text as a Realm model implementing Language.LanguageContract. The
 * realmGet$/realmSet$ accessors read and write the two fields directly.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LocalizedTextRealmProxyInterface;

import pl.welratec.woodstock.core.Language;

public class LocalizedText implements RealmModel, LocalizedTextRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public LocalizedText() {
    }

    @Override
    public String getPl() {
        return pl;
    }

    @Override
    public String getEn() {
        return en;
    }

    /**
     * Equal only when pl and en both match, null matching only null. An instance with pl "a" and
     * en "b" differs from one with pl "a" and en null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        LocalizedText that = (LocalizedText) o;

        if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null)
            return false;
        return getEn() != null ? getEn().equals(that.getEn()) : that.getEn() == null;

    }

    @Override
    public String realmGet$en() {
        return this.en;
    }

    @Override
    public String realmGet$pl() {
        return this.pl;
    }

    @Override
    public void realmSet$en(String en) {
        this.en = en;
    }

    @Override
    public void realmSet$pl(String pl) {
        this.pl = pl;
    }
}
