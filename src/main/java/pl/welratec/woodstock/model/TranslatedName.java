/*
 * Holds a name as a pl string and an en string in a Realm-storable model. Both are exposed through
 * the LanguageContract getters, which read via the realmGet$ accessors.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.TranslatedNameRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import pl.welratec.woodstock.core.Language;

public class TranslatedName implements RealmModel, TranslatedNameRealmProxyInterface, Language.LanguageContract {

  /**
   * Either string may be null. Equals treats two nulls as a match.
   */
  String pl;
  String en;

  public TranslatedName() {
    // Lets a Realm proxy subclass set up its managed state.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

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
    return en;
  }

  @Override
  public String realmGet$pl() {
    return pl;
  }

  @Override
  public void realmSet$en(String en) {
    this.en = en;
  }

  @Override
  public void realmSet$pl(String pl) {
    this.pl = pl;
  }

  /**
   * BannerItem.equals relies on this to compare names. It checks pl, then en, null-safely. For
   * example, both pl values null with en "b" on both sides gives true, while en "b" against en "c"
   * gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    TranslatedName that = (TranslatedName) o;
    if (getPl() != null ? !getPl().equals(that.getPl()) : that.getPl() != null) return false;
    return getEn() != null ? getEn().equals(that.getEn()) : that.getEn() == null;
  }
}
