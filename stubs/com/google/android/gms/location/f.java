// Short name of Play services' LocationServices: a(Activity) is getFusedLocationProviderClient.
package com.google.android.gms.location;

import android.app.Activity;

public class f extends LocationServices {

    private f() {
    }

    public static FusedLocationProviderClient a(Activity activity) {
        return getFusedLocationProviderClient(activity);
    }
}
