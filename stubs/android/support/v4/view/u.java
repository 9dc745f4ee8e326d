// Short name of the support library's ViewCompat (android.support.v4.view, 28.0.0).
package android.support.v4.view;

import android.view.View;

public class u extends ViewCompat {

    protected u() {
    }

    // setElevation
    public static void b(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
