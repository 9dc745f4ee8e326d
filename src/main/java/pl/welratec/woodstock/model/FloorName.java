/*
 * Holds the pl and en texts of a floor's name as a Realm model implementing
 * Language.LanguageContract, with realmGet$/realmSet$ accessors for the two fields.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.FloorNameRealmProxyInterface;

import pl.welratec.woodstock.core.Language;

public class FloorName implements RealmModel, FloorNameRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public FloorName() {
    }

    /**
     * Reads through realmGet$pl rather than the field, as getEn does through realmGet$en. In this
     * class both routes return the same field.
     */
    @Override
    public String getPl() {
        return realmGet$pl();
    }

    @Override
    public String getEn() {
        return realmGet$en();
    }

    /**
     * Equal only when pl and en both match, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        FloorName floorName = (FloorName) o;

        if (getPl() != null ? !getPl().equals(floorName.getPl()) : floorName.getPl() != null)
            return false;
        return getEn() != null ? getEn().equals(floorName.getEn()) : floorName.getEn() == null;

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
