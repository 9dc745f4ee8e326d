/*
 * Holds one Polish and English text pair as a Realm child object, used as a NamedItem's name, and
 * exposes it both through the Language.LanguageContract getters and through en() and pl().
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.LocalizedNameRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import pl.welratec.woodstock.core.Language;

/**
 * There is no equals override here, so two names with the same text are not equal unless they are
 * the same object.
 */
public class LocalizedName
        implements RealmModel, LocalizedNameRealmProxyInterface, Language.LanguageContract {
    String en;
    String pl;

    public LocalizedName() {
        if ((this instanceof RealmObjectProxy)) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String en() {
        return realmGet$en();
    }

    @Override
    public String getEn() {
        return realmGet$en();
    }

    @Override
    public String getPl() {
        return realmGet$pl();
    }

    public String pl() {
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
