/*
 * Holds one date with its opening and closing hour as plain strings in a Realm model. The two hour
 * fields are filled from the Firebase keys opening_hour and closing_hour.
 */
package pl.welratec.woodstock.model;

import com.google.firebase.database.PropertyName;

import io.realm.RealmModel;
import io.realm.OpeningHoursRealmProxyInterface;

public class OpeningHours implements RealmModel, OpeningHoursRealmProxyInterface {

    public OpeningHours() {
    }

    String date;

    @PropertyName("opening_hour")
    public String openingHour;

    @PropertyName("closing_hour")
    public String closingHour;

    /**
     * Values are returned as stored. No date or time parsing happens in this class, so any format
     * checks are left to the caller.
     */
    public String getDate() {
        return date;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public String getClosingHour() {
        return closingHour;
    }

    /**
     * Equal when closing hour, date and opening hour all match, with null matching only null. Two
     * entries for the same date that differ only in closing hour are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        OpeningHours that = (OpeningHours) o;

        if (getClosingHour() != null ? !getClosingHour().equals(that.getClosingHour()) : that.getClosingHour() != null)
            return false;
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) return false;
        return getOpeningHour() != null ? getOpeningHour().equals(that.getOpeningHour()) : that.getOpeningHour() == null;

    }

    @Override
    public String realmGet$closingHour() {
        return this.closingHour;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$openingHour() {
        return this.openingHour;
    }

    @Override
    public void realmSet$closingHour(String closingHour) {
        this.closingHour = closingHour;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$openingHour(String openingHour) {
        this.openingHour = openingHour;
    }
}
