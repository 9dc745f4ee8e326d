/*
 * Pager adapter that builds one NavigationHostFragment per Screen by reflection. It tracks the
 * page the pager marks as primary, so that NavigationView can forward back presses and permission
 * results to it. Optional start arguments are attached once, to the first page created at position
 * 0.
 */
package pl.welratec.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ScreenPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Screen> screens = new ArrayList<>();

    /**
     * Set in setPrimaryItem; null until the pager has chosen a primary page.
     */
    private NavigationHostFragment currentFragment;

    private android.os.Bundle startArguments;

    /**
     * Arguments for the first page (for example the extras of the intent that opened the screen).
     */
    public void setStartArguments(android.os.Bundle arguments) {
        this.startArguments = arguments;
    }

    public NavigationHostFragment getCurrentFragment() {
        return this.currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs a public no-argument constructor; any reflection failure is thrown
            // on, unchecked, through rethrow.
            NavigationHostFragment fragment = this.screens.get(position).getFragmentClass().newInstance();
            Intrinsics.checkExpressionValueIsNotNull(fragment, "screens[position].fragmentClass.newInstance()");
            // startArguments is cleared after use, so only the first creation of page 0 receives
            // them; any later getItem(0) returns a fragment without them.
            if (position == 0 && startArguments != null) {
                fragment.setArguments(startArguments);
                startArguments = null;
            }
            return fragment;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void setScreens(List<Screen> screens) {
        Intrinsics.checkParameterIsNotNull(screens, "screens");
        this.screens.clear();
        this.screens.addAll(screens);
        // The pager is told to reload, so getCount and getItem are queried again for the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.screens.size();
    }

    public ScreenPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object fragment) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        super.setPrimaryItem(container, position, fragment);
        // The cast fails if a Screen's class is not a NavigationHostFragment.
        this.currentFragment = (NavigationHostFragment) fragment;
    }

    // Rethrows checked exceptions from newInstance() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets getItem write throw rethrow(...).
        throw (T) thrown;
    }

}
