// Short name of Google Maps' BitmapDescriptor, part of the Maps stand-in (not served). It is the
// base type of BitmapDescriptor (the only kind there is), since the code stores BitmapDescriptor
// values in fields of this type.
package com.google.android.gms.maps.model;

public abstract class a_2 {

    a_2() {
    }
}
