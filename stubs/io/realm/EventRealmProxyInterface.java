/* Stand-in for the Realm-generated EventRealmProxyInterface: the field accessors that model.Event implements. */
package io.realm;

import pl.welratec.woodstock.model.EventDescription;
import pl.welratec.woodstock.model.EventName;

public interface EventRealmProxyInterface {
    String realmGet$id();
    String realmGet$image();
    boolean realmGet$removed();
    String realmGet$date();
    EventName realmGet$name();
    EventDescription realmGet$description();
    long realmGet$updatedAt();
    void realmSet$id(String id);
    void realmSet$image(String image);
    void realmSet$removed(boolean removed);
    void realmSet$date(String date);
    void realmSet$name(EventName name);
    void realmSet$description(EventDescription description);
    void realmSet$updatedAt(long updatedAt);
}
