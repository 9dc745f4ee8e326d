// Stand-in for AHBottomNavigation's R (com.aurelhubert.ahbottomnavigation, not served).
// Its bottom_navigation_elevation (8dp) is the design library's dimen of that value.
package com.aurelhubert.ahbottomnavigation;

public final class R {

    private R() {
    }

    public static final class dimen {

        public static final int bottom_navigation_elevation =
                android.support.design.R.dimen.design_bottom_navigation_elevation;

        private dimen() {
        }
    }
}
