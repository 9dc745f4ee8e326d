/* Stand-in for the Realm-generated InfoItemRealmProxyInterface: the field accessors that model.InfoItem implements. */
package io.realm;

import pl.welratec.woodstock.model.LocalizedDescription;
import pl.welratec.woodstock.model.LocalizedTitle;
import pl.welratec.woodstock.model.LocalizedUrl;

public interface InfoItemRealmProxyInterface {
    LocalizedDescription realmGet$description();
    String realmGet$icon();
    String realmGet$id();
    String realmGet$image();
    LocalizedTitle realmGet$name();
    int realmGet$position();
    boolean realmGet$removed();
    String realmGet$type();
    long realmGet$updatedAt();
    LocalizedUrl realmGet$url();
    void realmSet$description(LocalizedDescription description);
    void realmSet$icon(String icon);
    void realmSet$id(String id);
    void realmSet$image(String image);
    void realmSet$name(LocalizedTitle name);
    void realmSet$position(int position);
    void realmSet$removed(boolean removed);
    void realmSet$type(String type);
    void realmSet$updatedAt(long updatedAt);
    void realmSet$url(LocalizedUrl url);
}
