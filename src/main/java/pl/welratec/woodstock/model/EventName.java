/*
 * Holds the pl and en texts of an event's name as a Realm model. getPl and getEn serve
 * Language.LanguageContract, and the realmGet$/realmSet$ pairs read and write the two fields
 * directly.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.EventNameRealmProxyInterface;

import pl.welratec.woodstock.core.Language;

public class EventName implements RealmModel, EventNameRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public EventName() {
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
     * Equal only when pl and en both match, null matching only null. An instance with en "x" and
     * pl null therefore differs from one with pl "" and en "x".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        EventName eventName = (EventName) o;

        if (getPl() != null ? !getPl().equals(eventName.getPl()) : eventName.getPl() != null)
            return false;
        return getEn() != null ? getEn().equals(eventName.getEn()) : eventName.getEn() == null;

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
