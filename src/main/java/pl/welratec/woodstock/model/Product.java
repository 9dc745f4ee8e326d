/*
 * Holds one product as a Realm-storable record whose fields also map to Firebase keys: a name as a
 * LocalizedLabel, a category string, a description as a LocalizedText2, a OneSignal id, a delivery
 * time, an update time and a removed flag. Its Syncable methods expose the id, update time and
 * removed flag, write the product through Realm and delete the owned name and description objects.
 * Getters read through the realmGet$ accessors, so a subclass that overrides them supplies the
 * values.
 */
package pl.welratec.woodstock.model;

import io.realm.RealmObject;
import io.realm.ProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Product implements ProductRealmProxyInterface, Syncable {

  String id;
  LocalizedLabel name;
  String category;
  /**
   * The annotated fields are written to and read from Firebase under updated_at, one_signal_id and
   * delivery_time instead of their Java names.
   */
  @com.google.firebase.database.PropertyName("updated_at")
  public long updatedAt;
  @com.google.firebase.database.PropertyName("one_signal_id")
  public String oneSignalId;
  @com.google.firebase.database.PropertyName("delivery_time")
  public String deliveryTime;
  /**
   * Read by isRemoved. Equals ignores this flag and updatedAt, so products that differ only there
   * compare equal.
   */
  boolean removed;
  LocalizedText2 description;

  public Product() {
    // Lets a Realm proxy subclass set up its managed state.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public void copyToRealmOrUpdate(io.realm.Realm realm) {
    // Inserts a new stored product or overwrites the one with the same primary key. Realm requires
    // an open write transaction for this call.
    realm.copyToRealmOrUpdate(this);
  }

  @Override
  public void deleteRelations() {
    // Reads the links through getName and getDescription, which call the realmGet$ accessors. Null
    // links are skipped, and the product must still be valid when this runs so that its links can
    // be read.
    if (getName() != null) RealmObject.deleteFromRealm(getName());
    if (getDescription() != null) RealmObject.deleteFromRealm(getDescription());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    Product product = (Product) o;
    // Compares id, category, delivery time, description, name and OneSignal id null-safely, and
    // returns false at the first mismatch. Two nulls match, and description and name defer to
    // their own equals.
    if (getId() != null ? !getId().equals(product.getId()) : product.getId() != null) return false;
    if (getCategory() != null ? !getCategory().equals(product.getCategory())
        : product.getCategory() != null)
      return false;
    if (getDeliveryTime() != null ? !getDeliveryTime().equals(product.getDeliveryTime())
        : product.getDeliveryTime() != null)
      return false;
    if (getDescription() != null ? !getDescription().equals(product.getDescription())
        : product.getDescription() != null)
      return false;
    if (getName() != null ? !getName().equals(product.getName()) : product.getName() != null)
      return false;
    return getOneSignalId() != null ? getOneSignalId().equals(product.getOneSignalId())
        : product.getOneSignalId() == null;
  }

  public String getCategory() {
    return realmGet$category();
  }

  public String getDeliveryTime() {
    return realmGet$deliveryTime();
  }

  public LocalizedText2 getDescription() {
    return realmGet$description();
  }

  @Override
  public String getId() {
    return realmGet$id();
  }

  public LocalizedLabel getName() {
    return realmGet$name();
  }

  public String getOneSignalId() {
    return realmGet$oneSignalId();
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
  public String realmGet$category() {
    return category;
  }

  @Override
  public String realmGet$deliveryTime() {
    return deliveryTime;
  }

  @Override
  public LocalizedText2 realmGet$description() {
    return description;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public LocalizedLabel realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$oneSignalId() {
    return oneSignalId;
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
  public void realmSet$category(String category) {
    this.category = category;
  }

  @Override
  public void realmSet$deliveryTime(String deliveryTime) {
    this.deliveryTime = deliveryTime;
  }

  @Override
  public void realmSet$description(LocalizedText2 description) {
    this.description = description;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$name(LocalizedLabel name) {
    this.name = name;
  }

  @Override
  public void realmSet$oneSignalId(String oneSignalId) {
    this.oneSignalId = oneSignalId;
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
