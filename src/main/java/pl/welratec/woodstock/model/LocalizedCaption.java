/*
 * Holds one Polish and English text pair as a Realm child object, used here as a genre name, and
 * exposes it through the getters of Language.LanguageContract.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LocalizedCaptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import pl.welratec.woodstock.core.Language;

public class LocalizedCaption
        implements RealmModel, LocalizedCaptionRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public LocalizedCaption() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Compares the Polish text and then the English text; each side counts as equal when both are
     * null, so two empty captions are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        LocalizedCaption other = (LocalizedCaption) o;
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
     * Reads through the realmGet$ accessor rather than the field, so a subclass overriding that
     * accessor supplies the value.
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
