/*
 * Holds the pl and en texts of an event's description as a Realm model. getPl and getEn satisfy
 * Language.LanguageContract, and the realmGet$/realmSet$ methods give Realm direct field access.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.EventDescriptionRealmProxyInterface;

import pl.welratec.woodstock.core.Language;

public class EventDescription implements RealmModel, EventDescriptionRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public EventDescription() {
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
     * Two descriptions are equal when both pl and en match, and a null matches only another null.
     * For example, pl "a" with en null equals only another instance holding exactly that pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        EventDescription that = (EventDescription) o;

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
