/*
 * Holds one banner entry as a Realm-storable record whose fields also map to Firebase keys: an
 * image and a name, each with pl and en values, a position, a section, and a reference type and
 * id. The Syncable methods give a sync step the id, the update time and the removed flag. They
 * also let it store the item and delete its owned image and name objects. Every public getter
 * reads through its realmGet$ accessor instead of the field, so a subclass that overrides the
 * accessors supplies the values.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmObject;
import io.realm.BannerItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BannerItem implements BannerItemRealmProxyInterface, Syncable {

  String id;
  TranslatedImage image;
  TranslatedName name;
  @com.google.firebase.database.PropertyName("updated_at")
  public long updatedAt;
  /**
   * Read by isRemoved. Neither equals nor hashCode looks at it or at updatedAt, so two copies that
   * differ only in these compare equal.
   */
  boolean removed;
  int position;

  @com.google.firebase.database.PropertyName("reference_type")
  public String referenceType;
  @com.google.firebase.database.PropertyName("reference_id")
  public String referenceId;
  String section;

  public BannerItem() {
    // Lets a Realm proxy subclass set up its managed state.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Realm's copyToRealmOrUpdate writes this item as a new object or overwrites the stored one with
   * the same primary key. Realm requires an open write transaction for this call.
   */
  @Override public void copyToRealmOrUpdate(io.realm.Realm realm) {
    realm.copyToRealmOrUpdate(this);
  }

  /**
   * Deletes the owned name and image objects.
   */
  @Override
  public void deleteRelations() {
    // Null links are skipped. The links are read through the accessors, so this must run while the
    // banner itself is still valid, because Realm refuses reads on a deleted object.
    if (realmGet$name() != null) RealmObject.deleteFromRealm(realmGet$name());
    if (realmGet$image() != null) RealmObject.deleteFromRealm(realmGet$image());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    BannerItem bannerItem = (BannerItem) o;
    if (getPosition() != bannerItem.getPosition()) return false;
    // Each reference field is compared null-safely: two nulls match, one null against a value
    // differs, and otherwise equals decides. Image and name defer to their own equals, which
    // compares pl and then en.
    if (getId() != null ? !getId().equals(bannerItem.getId()) : bannerItem.getId() != null)
      return false;
    if (getImage() != null ? !getImage().equals(bannerItem.getImage())
        : bannerItem.getImage() != null)
      return false;
    if (getName() != null ? !getName().equals(bannerItem.getName())
        : bannerItem.getName() != null)
      return false;
    if (getReferenceId() != null ? !getReferenceId().equals(bannerItem.getReferenceId())
        : bannerItem.getReferenceId() != null)
      return false;
    if (getReferenceType() != null ? !getReferenceType().equals(bannerItem.getReferenceType())
        : bannerItem.getReferenceType() != null)
      return false;
    return getSection() != null ? getSection().equals(bannerItem.getSection())
        : bannerItem.getSection() == null;
  }

  /**
   * Built from fields that equals compares, so equal items hash alike.
   */
  @Override
  public int hashCode() {
    // Worked example: with a null id, position 2 and a null section, result starts at 0, becomes
    // 31*0+2 = 2, and the method returns 31*2+0 = 62.
    int result = getId() != null ? getId().hashCode() : 0;
    result = 31 * result + getPosition();
    return 31 * result + (getSection() != null ? getSection().hashCode() : 0);
  }

  @Override
  public String getId() {
    return realmGet$id();
  }

  public TranslatedImage getImage() {
    return realmGet$image();
  }

  public TranslatedName getName() {
    return realmGet$name();
  }

  public int getPosition() {
    return realmGet$position();
  }

  public String getReferenceId() {
    return realmGet$referenceId();
  }

  public String getReferenceType() {
    return realmGet$referenceType();
  }

  public String getSection() {
    return realmGet$section();
  }

  @Override
  public long getUpdatedAt() {
    return realmGet$updatedAt();
  }

  @Override
  public boolean isRemoved() {
    return realmGet$removed();
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public TranslatedImage realmGet$image() {
    return image;
  }

  @Override
  public TranslatedName realmGet$name() {
    return name;
  }

  @Override
  public int realmGet$position() {
    return position;
  }

  @Override
  public String realmGet$referenceId() {
    return referenceId;
  }

  @Override
  public String realmGet$referenceType() {
    return referenceType;
  }

  @Override
  public boolean realmGet$removed() {
    return removed;
  }

  @Override
  public String realmGet$section() {
    return section;
  }

  @Override
  public long realmGet$updatedAt() {
    return updatedAt;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$image(TranslatedImage image) {
    this.image = image;
  }

  @Override
  public void realmSet$name(TranslatedName name) {
    this.name = name;
  }

  @Override
  public void realmSet$position(int position) {
    this.position = position;
  }

  @Override
  public void realmSet$referenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  @Override
  public void realmSet$referenceType(String referenceType) {
    this.referenceType = referenceType;
  }

  @Override
  public void realmSet$removed(boolean removed) {
    this.removed = removed;
  }

  @Override
  public void realmSet$section(String section) {
    this.section = section;
  }

  @Override
  public void realmSet$updatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  /**
   * Writes through realmSet$id rather than the field, so a subclass that overrides the setter also
   * sees ids set by the sync side.
   */
  @Override
  public void setId(String id) {
    realmSet$id(id);
  }
}
