/*
 * Supplies the two tabs of an entertainment: a details page and a more page, each built from the
 * same presentation object and titled from string resources.
 */
package pl.welratec.woodstock.deeplevel.entertainment.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.deeplevel.entertainment.view.details.EntertainmentDetailsFragment;
import pl.welratec.woodstock.deeplevel.entertainment.view.more.EntertainmentMoreFragment;
import pl.welratec.woodstock.model.EntertainmentPresentation;

public class EntertainmentPagerAdapter extends FragmentPagerAdapter {

    private final EntertainmentPresentation entertainment;

    public EntertainmentPagerAdapter(EntertainmentPresentation presentation, FragmentManager fm) {
        super(fm);
        entertainment = presentation;
    }

    /**
     * FragmentPagerAdapter calls this only for a position whose fragment its manager does not
     * already hold, so each page is created once and then reused.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return EntertainmentDetailsFragment.newInstance(entertainment);
            case 1:
                return EntertainmentMoreFragment.newInstance(entertainment);
            default:
                throw new IllegalArgumentException(String.format("Illegal position: %s", position));
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle: raising this to 3 would send position
        // 2 to the default branch, which throws.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Titles come from the application context, so they do not depend on the hosting
                // activity.
                return App.appContext.getString(R.string.entertainment_details);
            case 1:
                return App.appContext.getString(R.string.entertainment_more);
            default:
                throw new IllegalArgumentException(String.format("Illegal position: %s", position));
        }
    }
}
