/*
 * Supplies the profile pager with one page, the favourite events list, along with its title. Any
 * position other than 0 throws IllegalArgumentException.
 */
package pl.welratec.woodstock.toplevel.profile.view.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pl.welratec.brave.R;
import pl.welratec.woodstock.App;
import pl.welratec.woodstock.toplevel.profile.view.favorite.FavoriteEntertainmentsFragment;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

  public ProfilePagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return FavoriteEntertainmentsFragment.newInstance();
    }

    throw new IllegalArgumentException(String.format("Illegal position: %s", position));
  }

  @Override
  public int getCount() {
    return 1;
  }

  /**
   * The title comes from the application context, so App.appContext must be set before this is
   * called.
   */
  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return App.appContext.getString(R.string.favorites);
    }

    throw new IllegalArgumentException(String.format("Illegal position: %s", position));
  }
}
