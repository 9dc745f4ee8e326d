package pl.welratec.navigation;

import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.t;
import android.view.ViewGroup;

import c.e.b.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one page fragment per Screen and tracks which page is primary.
 */
public final class ScreenPagerAdapter extends t {

    private final List<Screen> screens = new ArrayList<>();

    private NavigationFragment2 currentFragment;

    private android.os.Bundle startArguments;

    /**
     * Arguments for the first page (for example the extras of the intent that opened the screen).
     */
    public void setStartArguments(android.os.Bundle arguments) {
        this.startArguments = arguments;
    }

    public NavigationFragment2 getCurrentFragment() {
        return this.currentFragment;
    }

    @Override
    public i a(int position) {
        try {
            // Needs a public no-argument constructor on the fragment class; a new instance is made
            // each time the page is created.
            Object newInstance = ((Screen) this.screens.get(position)).getFragmentClass().newInstance();
            j.a(newInstance, "screens[position].fragmentClass.newInstance()");
            if (position == 0 && startArguments != null) {
                ((i) newInstance).g(startArguments);
                startArguments = null;
            }
            return (i) newInstance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void setScreens(List<Screen> screens) {
        j.b(screens, "screens");
        this.screens.clear();
        this.screens.addAll(screens);
        // Tells the pager the data changed so the page count is read again.
        c();
    }

    @Override
    public int b() {
        return this.screens.size();
    }

    public ScreenPagerAdapter(n fm) {
        super(fm);
        j.b(fm, "fm");
    }

    /**
     * Called by the pager for the page becoming primary, so currentFragment follows the visible
     * page.
     */
    public void b(ViewGroup container, int position, Object fragment) {
        j.b(container, "container");
        j.b(fragment, "fragment");
        super.b(container, position, fragment);
        // The cast fails if a Screen's class is not a NavigationFragment2.
        this.currentFragment = (NavigationFragment2) fragment;
    }

    // Rethrows checked exceptions from newInstance() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass as if unchecked; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

}
