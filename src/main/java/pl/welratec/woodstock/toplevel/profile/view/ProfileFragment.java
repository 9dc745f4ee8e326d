/*
 * Hosts the profile screen, with a navigation header (title, settings menu entry and search box)
 * above a view pager of child pages. onViewCreated binds views, injects uiConfig, styles the
 * header and then fills the pager. That order is needed because the header setup reads uiConfig
 * and both setups use bound views. Text typed in the search box reaches onQueryTextChange, which
 * hands it to child fragments that implement SearchableFragment. onDestroyView detaches the pager
 * adapter and releases the view bindings.
 */
package pl.welratec.woodstock.toplevel.profile.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHostFragment;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.core.callback.SearchableFragment;
import pl.welratec.woodstock.core.util.SearchViewStyler;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.settings.SettingsFragment;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.profile.view.pager.ProfilePagerAdapter;

/**
 * Profile fragment.
 */
public class ProfileFragment extends NavigationHostFragment
    implements SearchView.OnQueryTextListener {

  @BindView(R.id.profile_navigation_header)
  NavigationHeaderView navigationHeaderView;
  @BindView(R.id.pager)
  ViewPager pager;

  @Inject
  UiConfig uiConfig;

  private Unbinder unbinder;

  @Override public int getLayoutId() {
    return R.layout.profile;
  }

  private void setupPager() {

    navigationHeaderView.setupWithViewPager(pager);

    // Using the child fragment manager makes the pages children of this fragment, which is what
    // lets onQueryTextChange find them through getChildFragmentManager().getFragments().
    ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
    pager.setAdapter(pagerAdapter);

    // ProfilePagerAdapter.getCount() always returns 1, so with the current adapter the tab row is always
    // hidden.
    if (pagerAdapter.getCount() == 1) {
      navigationHeaderView.setTabLayoutVisible(false);
    }
  }

  private void setupHeader() {
    navigationHeaderView.applyColors(uiConfig.getPrimaryColor(), uiConfig.getSecondaryColor());
    navigationHeaderView.setTitle(R.string.title_profile);

    navigationHeaderView.tintMenuIcons(R.menu.profile_menu, uiConfig.getPrimaryColor());

    // Returns true only for the settings item, which marks that click as consumed. Any other item,
    // such as search, returns false and is left unhandled here.
    navigationHeaderView.setOnMenuItemClickListener(item -> {
      if (item.getItemId() == R.id.profile_menu_settings) {
        navigateTo(SettingsFragment.newInstance());
        return true;
      }

      return false;
    });

    final Toolbar toolbar = navigationHeaderView.getToolbar();
    final MenuItem searchItem = toolbar.getMenu().findItem(R.id.profile_menu_search);
    // The search item's action view is cast to the support SearchView, and the fragment itself
    // becomes its query listener.
    final SearchView searchView = (SearchView) searchItem.getActionView();

    SearchViewStyler.style(searchView, uiConfig.getPrimaryColor(), R.string.search_hint);

    searchView.setOnQueryTextListener(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    this.unbinder = ButterKnife.bind(this, view);

    ComponentLocator.getComponent(requireActivity()).inject(this);

    setupHeader();
    setupPager();
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // Returning false lets the SearchView carry out its default submit action.
    return false;
  }

  // Passes the query on to every searchable child page.
  @Override public boolean onQueryTextChange(String newText) {
    // The child fragment manager is only read while the fragment is added. Otherwise, returning
    // false reports the change as unhandled.
    if (isAdded()) {
      for (Fragment fragment : getChildFragmentManager().getFragments()) {
        if (fragment instanceof SearchableFragment) {
          ((SearchableFragment) fragment).onSearchQueryChanged(newText);
        }
      }

      return true;
    }

    return false;
  }

  @Override public void onDestroyView() {
    // The adapter must be dropped before unbind, because unbind sets pager to null.
    pager.setAdapter(null);
    unbinder.unbind();
    super.onDestroyView();
  }
}
