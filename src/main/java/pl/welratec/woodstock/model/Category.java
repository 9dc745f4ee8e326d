/*
 * Holds one category as a Realm-storable record whose fields also map to Firebase keys: an image
 * string, a name as a Translation, a description with pl and en values, a OneSignal tag name, an
 * update time and a removed flag. The Syncable methods expose the id, update time and removed
 * flag, store the category through Realm and delete its owned name and description objects.
 * Getters read through the realmGet$ accessors, so a subclass that overrides them supplies the
 * values.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmObject;
import io.realm.CategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Category implements CategoryRealmProxyInterface, Syncable {

  String id;
  String image;
  Translation name;
  TranslatedDescription description;
  /**
   * Serialized to and from Firebase under one_signal_tag_name, while updatedAt below maps to
   * updated_at.
   */
  @com.google.firebase.database.PropertyName("one_signal_tag_name")
  public String oneSignalTagName;
  @com.google.firebase.database.PropertyName("updated_at")
  public long updatedAt;
  /**
   * Read by isRemoved. Equals leaves out both this flag and updatedAt, so categories that differ
   * only there compare equal.
   */
  boolean removed;

  public Category() {
    // Lets a Realm proxy subclass set up its managed state.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public void copyToRealmOrUpdate(io.realm.Realm realm) {
    // Inserts a new stored category or overwrites the one with the same primary key. Realm
    // requires an open write transaction for this call.
    realm.copyToRealmOrUpdate(this);
  }

  @Override public void deleteRelations() {
    // Null links are skipped. Both links are read through realmGet$ accessors, so this must run
    // while the category is still valid, because a deleted Realm object can't be read.
    if (realmGet$name() != null) RealmObject.deleteFromRealm(realmGet$name());
    if (realmGet$description() != null) RealmObject.deleteFromRealm(realmGet$description());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    Category category = (Category) o;
    // Fields are compared null-safely in the order id, image, name, description, tag name. Two
    // nulls match, a null against a value differs, and otherwise equals decides. Description
    // compares pl and en, and name uses Translation's equals.
    if (getId() != null ? !getId().equals(category.getId()) : category.getId() != null)
      return false;
    if (getImage() != null ? !getImage().equals(category.getImage()) : category.getImage() != null)
      return false;
    if (getName() != null ? !getName().equals(category.getName()) : category.getName() != null)
      return false;
    if (getDescription() != null ? !getDescription().equals(category.getDescription())
        : category.getDescription() != null)
      return false;
    return getOneSignalTagName() != null ? getOneSignalTagName().equals(category.getOneSignalTagName())
        : category.getOneSignalTagName() == null;
  }

  public TranslatedDescription getDescription() {
    return realmGet$description();
  }

  @Override
  public String getId() {
    return realmGet$id();
  }

  public String getImage() {
    return realmGet$image();
  }

  public Translation getName() {
    return realmGet$name();
  }

  public String getOneSignalTagName() {
    return realmGet$oneSignalTagName();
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
  public TranslatedDescription realmGet$description() {
    return description;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$image() {
    return image;
  }

  @Override
  public Translation realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$oneSignalTagName() {
    return oneSignalTagName;
  }

  @Override
  public boolean realmGet$removed() {
    return removed;
  }

  @Override
  public long realmGet$updatedAt() {
    return updatedAt;
  }

  @Override
  public void realmSet$description(TranslatedDescription description) {
    this.description = description;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$image(String image) {
    this.image = image;
  }

  @Override
  public void realmSet$name(Translation name) {
    this.name = name;
  }

  @Override
  public void realmSet$oneSignalTagName(String oneSignalTagName) {
    this.oneSignalTagName = oneSignalTagName;
  }

  @Override
  public void realmSet$removed(boolean removed) {
    this.removed = removed;
  }

  @Override
  public void realmSet$updatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override
  public void setId(String id) {
    realmSet$id(id);
  }
}
