/*
 * Hosts the artist list screen as the view side of the contract. It binds its widgets, themes them
 * from a UiConfig, then creates a presenter through the factory and starts loading. Search text
 * changes go to the presenter's filter, and favourite toggles from the adapter go to
 * toggleFavourite. Artist clicks resolve an id through the presenter before navigating to the
 * entertainment screen. theme is read right after the component injection call in onViewCreated,
 * so it must be set by then.
 */
package pl.welratec.woodstock.deeplevel.artistlist.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.support.design.widget.Snackbar;

import butterknife.BindView;

import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.model.ArtistPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.util.SearchViewStyler;
import pl.welratec.woodstock.core.util.SnackbarUtils;
import pl.welratec.woodstock.deeplevel.artistlist.ArtistListContract.ArtistListPresenterContract;
import pl.welratec.woodstock.deeplevel.artistlist.ArtistListContract.ArtistListViewContract;
import pl.welratec.woodstock.deeplevel.artistlist.presenter.ArtistListPresenterFactory;
import pl.welratec.woodstock.deeplevel.artistlist.view.adapter.ArtistListAdapter;
import pl.welratec.woodstock.deeplevel.artistlist.view.adapter.ArtistListAdapter.ArtistClickListener;
import pl.welratec.woodstock.deeplevel.artistlist.view.adapter.ArtistListAdapter.FavouriteChangeListener;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.di.ComponentLocator;

public class ArtistListFragment extends BaseFragment implements SearchView.OnQueryTextListener, ArtistListViewContract,
        FavouriteChangeListener, ArtistClickListener {

    private ArtistListPresenterContract presenter;
    private ArtistListAdapter adapter;
    /**
     * These widget fields are assigned by ArtistListFragment_ViewBinding, which looks each one up
     * by id, and its unbind sets them back to null.
     */
    @BindView(R.id.artist_list_header) NavigationHeaderView navigationHeaderView;
    @BindView(R.id.list) RecyclerView artists;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.empty_events) View emptyView;
    @BindView(R.id.empty_title) TextView emptyTitle;
    @BindView(R.id.empty_subtitle) TextView emptySubtitle;
    @BindView(R.id.events_empty_image) ImageView emptyImage;

    /**
     * Package-private so ArtistListThemeInjector can assign it. The field is null until then.
     */
    UiConfig theme;

    public static ArtistListFragment newInstance() {
        ArtistListFragment fragment = new ArtistListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.artists_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before applyTheme, which reads theme on its first line.
        ComponentLocator.getComponent(requireActivity()).inject(this);
        navigationHeaderView.setOnBackClickListener(backButton -> onBackRequested());

        applyTheme();
        setupRecyclerView();
        setupEmptyState();

        // The presenter is created only after the widgets are themed and set up, since load may
        // call back into them.
        presenter = ArtistListPresenterFactory.create(this);
        presenter.load();
    }

    @Override
    public void showArtists(List<ArtistPresentation> artists) {
        // A new adapter is built for every list, on each emission and each filter change, and it
        // replaces the previous one.
        adapter = new ArtistListAdapter(artists, this, this, theme);
        this.artists.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the list view and uses the theme's text color.
        SnackbarUtils.show(artists, message, Snackbar.LENGTH_LONG, theme.getTextColor());
    }

    @Override
    public void onFavouriteChanged(ArtistPresentation item) {
        // The item's flag, as read at callback time, becomes the state the presenter acts on.
        presenter.toggleFavourite(item, item.isFavourite());
    }

    private void applyTheme() {
        artists.setBackgroundColor(theme.getBackgroundColor());

        emptyTitle.setTextColor(theme.getTextColor());
        emptySubtitle.setTextColor(theme.getTextColor());
        emptyImage.setColorFilter(theme.getTextColor());

        navigationHeaderView.setBackButtonVisible(true);
        navigationHeaderView.applyColors(theme.getTextColor(), theme.getHeaderColor());
        navigationHeaderView.setTitle(R.string.artists);
        navigationHeaderView.tintMenuIcons(R.menu.menu_with_search, theme.getTextColor());
        // The search field lives in the header's toolbar menu. Registering this fragment as its
        // listener routes typing to onQueryTextChange.
        SearchView searchView = (SearchView) navigationHeaderView.getToolbar()
                .getMenu()
                .findItem(R.id.menu_search)
                .getActionView();
        SearchViewStyler.style(searchView, theme.getTextColor(), R.string.search_hint);
        searchView.setOnQueryTextListener(this);
    }

    private void setupRecyclerView() {
        artists.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        artists.setHasFixedSize(true);
    }

    private void setupEmptyState() {
        emptyTitle.setText(R.string.filter_empty_text);
        emptySubtitle.setText("");
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getActivity(), R.string.data_load_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default action, since
        // filtering already happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Text changes can arrive when no presenter exists, such as after onDestroyView. Returning
        // false then reports the change as not handled.
        if (presenter != null) {
            presenter.filter(query);
            return true;
        }
        return false;
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onArtistClicked(String entertainmentId) {
        // An unknown id opens a placeholder built from it.
        navigateTo(EntertainmentFragment.createWithEntertainment(presenter.findArtist(entertainmentId)));
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached first. Then the presenter is destroyed, which drops its view and
        // queues disposal. The adapter's click listener is cleared before super runs.
        artists.setAdapter(null);
        presenter.destroy();
        presenter = null;
        if (adapter != null) {
            adapter.clearArtistClickListener();
            adapter = null;
        }
        super.onDestroyView();
    }
}
