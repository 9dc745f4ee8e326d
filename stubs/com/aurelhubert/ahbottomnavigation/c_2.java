// Stand-in for AHBottomNavigation's R (com.aurelhubert.ahbottomnavigation, not served), under its
// short name. Its bottom_navigation_elevation (8dp) is the design library's dimen of that value.
package com.aurelhubert.ahbottomnavigation;

public final class c_2 {

    private c_2() {
    }

    // R.dimen
    public static final class b_2 {

        public static final int bottom_navigation_elevation =
                android.support.design.R.dimen.design_bottom_navigation_elevation;

        private b_2() {
        }
    }
}
