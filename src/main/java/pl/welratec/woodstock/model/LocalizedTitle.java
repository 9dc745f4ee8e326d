/*
 * Holds one Polish and English text pair as a Realm child object, used as an info item's name,
 * with getters from Language.LanguageContract.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LocalizedTitleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import pl.welratec.woodstock.core.Language;

public class LocalizedTitle
        implements RealmModel, LocalizedTitleRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public LocalizedTitle() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Compares the Polish text and then the English text, null-safely; InfoItem.equals relies on
     * this to compare item names by content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        LocalizedTitle other = (LocalizedTitle) o;
        if (getPl() != null) {
            if (!getPl().equals(other.getPl())) {
                return false;
            }
        } else if (other.getPl() != null) {
            return false;
        }
        // English is the last field, so its result is returned directly.
        if (getEn() != null) {
            return getEn().equals(other.getEn());
        }
        return other.getEn() == null;
    }

    /**
     * Reads through realmGet$en rather than the field, so an override of that accessor supplies
     * the value; getPl below follows the same pattern.
     */
    @Override
    public String getEn() {
        return realmGet$en();
    }

    @Override
    public String getPl() {
        return realmGet$pl();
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
