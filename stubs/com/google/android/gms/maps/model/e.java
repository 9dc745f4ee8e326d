// Short name of Google Maps' Marker, part of the Maps stand-in (not served). It is the base type of
// Marker (the only kind there is), since the code hands Marker values on as this type; each short
// member is implemented by Marker with its real counterpart.
package com.google.android.gms.maps.model;

public abstract class e {

    e() {
    }

    /** Short name of remove(). */
    public abstract void a();

    /** Short name of getPosition(). */
    public abstract LatLng b();

    /** Short name of getTitle(). */
    public abstract String c();

    /** Short name of showInfoWindow(). */
    public abstract void d();

    /** Short name of getTag(). */
    public abstract Object e();

    /** Short name of setTag(Object). */
    public abstract void a(Object tag);

    /** Short name of setTitle(String). */
    public abstract void a(String title);
}
