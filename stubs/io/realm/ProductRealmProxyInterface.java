/* Stand-in for the Realm-generated ProductRealmProxyInterface: the field accessors that model.Product implements. */
package io.realm;

import pl.welratec.woodstock.model.LocalizedLabel;
import pl.welratec.woodstock.model.LocalizedText2;

public interface ProductRealmProxyInterface {
    String realmGet$category();
    String realmGet$deliveryTime();
    LocalizedText2 realmGet$description();
    String realmGet$id();
    LocalizedLabel realmGet$name();
    String realmGet$oneSignalId();
    boolean realmGet$removed();
    long realmGet$updatedAt();
    void realmSet$category(String category);
    void realmSet$deliveryTime(String deliveryTime);
    void realmSet$description(LocalizedText2 description);
    void realmSet$id(String id);
    void realmSet$name(LocalizedLabel name);
    void realmSet$oneSignalId(String oneSignalId);
    void realmSet$removed(boolean removed);
    void realmSet$updatedAt(long updatedAt);
}
