/* Stand-in for the Realm-generated CategoryRealmProxyInterface: the field accessors that model.Category implements. */
package io.realm;

import pl.welratec.woodstock.model.TranslatedDescription;
import pl.welratec.woodstock.model.Translation;

public interface CategoryRealmProxyInterface {
    TranslatedDescription realmGet$description();
    String realmGet$id();
    String realmGet$image();
    Translation realmGet$name();
    String realmGet$oneSignalTagName();
    boolean realmGet$removed();
    long realmGet$updatedAt();
    void realmSet$description(TranslatedDescription description);
    void realmSet$id(String id);
    void realmSet$image(String image);
    void realmSet$name(Translation name);
    void realmSet$oneSignalTagName(String oneSignalTagName);
    void realmSet$removed(boolean removed);
    void realmSet$updatedAt(long updatedAt);
}
