/* Stand-in for the Realm-generated BannerItemRealmProxyInterface: the field accessors that model.BannerItem implements. */
package io.realm;

import pl.welratec.woodstock.model.TranslatedImage;
import pl.welratec.woodstock.model.TranslatedName;

public interface BannerItemRealmProxyInterface {
    String realmGet$id();
    TranslatedImage realmGet$image();
    TranslatedName realmGet$name();
    int realmGet$position();
    String realmGet$referenceId();
    String realmGet$referenceType();
    boolean realmGet$removed();
    String realmGet$section();
    long realmGet$updatedAt();
    void realmSet$id(String id);
    void realmSet$image(TranslatedImage image);
    void realmSet$name(TranslatedName name);
    void realmSet$position(int position);
    void realmSet$referenceId(String referenceId);
    void realmSet$referenceType(String referenceType);
    void realmSet$removed(boolean removed);
    void realmSet$section(String section);
    void realmSet$updatedAt(long updatedAt);
}
