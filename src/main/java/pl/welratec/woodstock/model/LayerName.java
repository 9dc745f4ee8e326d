/*
 * Holds the pl and en texts of a layer's name as a Realm model. It implements
 * Language.LanguageContract through getPl and getEn, with realmGet$/realmSet$ accessors on the
 * same fields.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LayerNameRealmProxyInterface;

import pl.welratec.woodstock.core.Language;

public class LayerName implements RealmModel, LayerNameRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public LayerName() {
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
     * Equal only when both pl and en match, and a null field matches only a null field. Two names
     * with pl "a" are still unequal if one en is null and the other is "".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        LayerName layerName = (LayerName) o;

        if (getPl() != null ? !getPl().equals(layerName.getPl()) : layerName.getPl() != null)
            return false;
        return getEn() != null ? getEn().equals(layerName.getEn()) : layerName.getEn() == null;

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
