/* Stand-in for the Realm-generated OpeningHoursRealmProxyInterface: the field accessors that model.OpeningHours implements. */
package io.realm;

public interface OpeningHoursRealmProxyInterface {
    String realmGet$closingHour();
    String realmGet$date();
    String realmGet$openingHour();
    void realmSet$closingHour(String closingHour);
    void realmSet$date(String date);
    void realmSet$openingHour(String openingHour);
}
