/*
 * Immutable description of one bottom tab: its title, its icon resource and the
 * NavigationHostFragment class that ScreenPagerAdapter instantiates for its page. Two Screens are
 * equal when all three fields match, and hashCode combines the same three fields.
 */
package pl.welratec.navigation;

import kotlin.jvm.internal.Intrinsics;

public final class Screen {

    private final String title;
    private final int iconRes;
    private final Class<? extends NavigationHostFragment> fragmentClass;

    public final String getTitle() {
        return this.title;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final Class<? extends NavigationHostFragment> getFragmentClass() {
        return this.fragmentClass;
    }

    public Screen(String title, int iconRes, Class<? extends NavigationHostFragment> fragmentClass) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(fragmentClass, "fragmentClass");
        this.title = title;
        this.iconRes = iconRes;
        this.fragmentClass = fragmentClass;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Screen) {
                Screen that = (Screen) other;
                if (Intrinsics.areEqual(this.title, that.title) && this.iconRes == that.iconRes && Intrinsics.areEqual(this.fragmentClass, that.fragmentClass)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int fragmentClassHash = 0;
        // Combines the fields as (title*31 + icon)*31 + class; for example title hash 2, icon 5
        // and class hash 7 give (2*31+5)*31+7 = 2084.
        int hashCode = ((this.title != null ? this.title.hashCode() : 0) * 31) + this.iconRes;
        if (this.fragmentClass != null) {
            fragmentClassHash = this.fragmentClass.hashCode();
        }
        return (hashCode * 31) + fragmentClassHash;
    }

    public String toString() {
        // The label TopLevelScreen is printed in place of the class name.
        return "TopLevelScreen(title=" + this.title + ", icon=" + this.iconRes + ", fragmentClass=" + this.fragmentClass + ")";
    }

}
