// Stand-in for AHBottomNavigationItem (com.aurelhubert.ahbottomnavigation, not served), under its
// short name: a tab's title and icon resource.
package com.aurelhubert.ahbottomnavigation;

public class a_2 {

    private final String title;
    private final int drawableRes;

    public a_2(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
