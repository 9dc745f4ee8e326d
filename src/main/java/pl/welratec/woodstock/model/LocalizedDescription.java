/*
 * Holds one Polish and English text pair as a Realm child object, used as an info item's
 * description, with getters from Language.LanguageContract.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LocalizedDescriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import pl.welratec.woodstock.core.Language;

public class LocalizedDescription
        implements RealmModel, LocalizedDescriptionRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public LocalizedDescription() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * pl is checked first and en last, and a null on one side matches only a null on the other.
     * Example: pl null and en "Hi" equals only another description with pl null and en "Hi".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        LocalizedDescription other = (LocalizedDescription) o;
        if (getPl() != null) {
            if (!getPl().equals(other.getPl())) {
                return false;
            }
        } else if (other.getPl() != null) {
            return false;
        }
        if (getEn() != null) {
            return getEn().equals(other.getEn());
        }
        return other.getEn() == null;
    }

    /**
     * Reads through realmGet$en rather than the field, so an override of that accessor supplies
     * the value.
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
