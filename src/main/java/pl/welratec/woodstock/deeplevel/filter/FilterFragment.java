/*
 * Drives a filter screen where the user picks stages and genres from two three-column grids and
 * then asks for the matching results. The chosen ids are kept in the fragment's arguments bundle,
 * and a StageGenreArgs handler from FilterFactory is given that bundle to read or change the
 * selection. Each select, deselect or clear sends the current stage and genre arrays to the
 * presenter, which is created with this fragment as its view. The ViewListener methods fill the
 * grids and set the show-results button's text and enabled state. Injection in onViewCreated must
 * set uiConfig before colours are applied, and the presenter exists only from the end of
 * onActivityCreated until onDestroyView.
 */
package pl.welratec.woodstock.deeplevel.filter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Triple;

import java.util.HashMap;
import java.util.List;

import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.genrefilter.PresentationCallbacks;
import pl.welratec.woodstock.deeplevel.filterstage.adapter.FilterStageAdapter;
import pl.welratec.woodstock.deeplevel.filterstage.adapter.GenreAdapter;
import pl.welratec.woodstock.deeplevel.genrefilter.model.GenrePresentation;
import pl.welratec.woodstock.deeplevel.genrefilter.model.StagePresentation;
import pl.welratec.woodstock.di.ComponentLocator;

/**
 * Acts as the presenter's view and as the listener of both grid adapters, so taps on a stage or
 * genre cell arrive here as select or deselect calls.
 */
public final class FilterFragment extends BaseFragment implements PresentationCallbacks.ViewListener, GenreAdapter.OnGenreSelectListener, FilterStageAdapter.OnStageSelectListener {

    /**
     * Shared factory used by newInstance, built with a null marker through the delegating
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Public so FilterFragmentBinder can assign it; the checked reads below throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public UiConfig uiConfig;
    /**
     * Maps view ids to looked-up views; it is created on the first getCachedView call and emptied
     * in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Assigned only at the end of onActivityCreated, so the callbacks that read it throw if they
     * run earlier.
     */
    private PresentationCallbacks.ActionListener presenter;
    /**
     * Created on the first getValue call by StateHandlerProvider, which returns
     * FilterFactory.instance.getStore(); later calls reuse that object.
     */
    private final Lazy viewStateHandler = LazyKt.lazy(StateHandlerProvider.INSTANCE);

    public static final class Factory {
        private Factory() {
        }

        /**
         * Builds the fragment with its selection already stored in the arguments, and both arrays
         * must be non-null or checkParameterIsNotNull throws. The false passed last is the
         * favourites-only flag, so a fragment made here does not limit results to favourites.
         */
        public final FilterFragment create(String[] stagesIds, String[] genresIds) {
            Intrinsics.checkParameterIsNotNull(stagesIds, "stagesIds");
            Intrinsics.checkParameterIsNotNull(genresIds, "genresIds");
            FilterFragment fragment = new FilterFragment();
            fragment.setArguments(getViewStateHandler(fragment).createArguments(stagesIds, genresIds, false));
            return fragment;
        }

        public /* synthetic */ Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Three-column grid; fixed size lets the RecyclerView skip re-measuring itself when adapter
     * contents change, and nested scrolling is turned off for both lists.
     */
    private final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private final StageGenreArgs getViewStateHandler() {
        return (StageGenreArgs) this.viewStateHandler.getValue();
    }

    /**
     * Colours the two headings and the header with the accent, the container with its own colour,
     * and both grids with the background colour. The button text takes the background colour while
     * its background is tinted with the accent in enableShowResults and disableShowResults.
     */
    private final void applyUiConfig() {
        UiConfig config = this.uiConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiConfig");
        }
        ((TextView) getCachedView(R.id.choose_stage)).setTextColor(config.getAccentColor());
        ((TextView) getCachedView(R.id.choose_genres)).setTextColor(config.getAccentColor());
        ((FrameLayout) getCachedView(R.id.filter_container)).setBackgroundColor(config.getContainerColor());
        ((RecyclerView) getCachedView(R.id.filter_genres)).setBackgroundColor(config.getBackgroundColor());
        ((RecyclerView) getCachedView(R.id.filter_stages)).setBackgroundColor(config.getBackgroundColor());
        ((Button) getCachedView(R.id.show_results)).setTextColor(config.getBackgroundColor());
        ((NavigationHeaderView) getCachedView(R.id.filters_header)).applyColors(config.getAccentColor(), config.getBackgroundColor());
    }

    private final void setupShowResultsButton() {
        ((Button) getCachedView(R.id.show_results)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the arguments bundle, which holds the current selection, as the result
                // when it exists; without arguments the button acts only like back.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    sendResult(arguments);
                    return;
                }
                onBackRequested();
            }
        });
    }

    /**
     * Wraps the title in a span covering its full length, so a 5-character title gets the accent
     * span from 0 to 5 and only the colour of the text changes.
     */
    private final void tintMenuItemTitle(MenuItem item) {
        CharSequence title = item.getTitle();
        SpannableString spannable = new SpannableString(title);
        UiConfig config = this.uiConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiConfig");
        }
        int color = config.getAccentColor();
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), 0);
        item.setTitle(spannable);
    }

    /**
     * Re-enables the button and tints its background with the full accent colour, replacing the
     * half-transparent tint from disableShowResults.
     */
    @Override
    public void enableShowResults() {
        Button button = (Button) getCachedView(R.id.show_results);
        button.setEnabled(true);
        Drawable drawable = button.getBackground();
        UiConfig config = this.uiConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiConfig");
        }
        DrawableCompat.setTint(drawable, config.getAccentColor());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflates the clear item and tints its title before handing the menu to the superclass.
        inflater.inflate(pl.welratec.brave.R.menu.clear_filter, menu);
        MenuItem clearFilterItem = menu.findItem(pl.welratec.brave.R.id.clear_filter);
        Intrinsics.checkExpressionValueIsNotNull(clearFilterItem, "clearFilterItem");
        tintMenuItemTitle(clearFilterItem);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ComponentLocator.Resolver resolver = ComponentLocator.companion;
        android.support.v4.app.FragmentActivity activity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        // Injection comes before applyUiConfig, which throws if uiConfig is still null;
        // setHasOptionsMenu makes the fragment receive onCreateOptionsMenu.
        resolver.getComponent(activity).inject(this);
        setHasOptionsMenu(true);
        applyUiConfig();
    }

    @Override
    public void showResultsText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Button button = (Button) getCachedView(R.id.show_results);
        Intrinsics.checkExpressionValueIsNotNull(button, "showResults");
        button.setText(text);
    }

    @Override
    public void showGenres(List<GenrePresentation> genres) {
        Intrinsics.checkParameterIsNotNull(genres, "genres");
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.filter_genres);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "filterGenres");
        UiConfig config = this.uiConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiConfig");
        }
        // Each call replaces the whole adapter, so the grid is rebuilt from the new list with this
        // fragment as the selection listener.
        recyclerView.setAdapter(new GenreAdapter(config, genres, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Any item other than clear goes to the superclass. Clear empties the stored selection
        // first, then tells the presenter, and returns true to mark the item handled; the header's
        // menu listener also routes here.
        if (item.getItemId() != pl.welratec.brave.R.id.clear_filter) {
            return super.onOptionsItemSelected(item);
        }
        getViewStateHandler().clearSelections(getArguments());
        PresentationCallbacks.ActionListener actionListener = this.presenter;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        actionListener.clearFilters();
        return true;
    }

    @Override
    public void disableShowResults() {
        Button button = (Button) getCachedView(R.id.show_results);
        button.setEnabled(false);
        Drawable drawable = button.getBackground();
        UiConfig config = this.uiConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiConfig");
        }
        // Alpha 128 of 255 halves the accent's opacity, so an accent of 0xFF3366CC becomes
        // 0x803366CC and marks the button as disabled.
        DrawableCompat.setTint(drawable, ColorUtils.setAlphaComponent(config.getAccentColor(), 128));
    }

    @Override
    public void onGenreSelected(String genreId) {
        Intrinsics.checkParameterIsNotNull(genreId, "genreId");
        PresentationCallbacks.ActionListener actionListener = this.presenter;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // addGenre is given the bundle and the new id, and its returned array becomes the genre
        // selection; the stage array is read from the same bundle, so the presenter gets both full
        // selections.
        String[] genres = getViewStateHandler().addGenre(getArguments(), genreId);
        actionListener.applyFilters(getViewStateHandler().getStages(getArguments()), genres);
    }

    @Override
    public void showStages(List<StagePresentation> stages) {
        Intrinsics.checkParameterIsNotNull(stages, "stages");
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.filter_stages);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "filterStages");
        UiConfig config = this.uiConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uiConfig");
        }
        recyclerView.setAdapter(new FilterStageAdapter(config, stages, this));
    }

    @Override
    protected int getLayoutResId() {
        return pl.welratec.brave.R.layout.entertainment_filter;
    }

    @Override
    public void onGenreDeselected(String genreId) {
        Intrinsics.checkParameterIsNotNull(genreId, "genreId");
        PresentationCallbacks.ActionListener actionListener = this.presenter;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Mirrors onGenreSelected: the array returned by removeGenre becomes the genre selection
        // sent to the presenter.
        String[] genres = getViewStateHandler().removeGenre(getArguments(), genreId);
        actionListener.applyFilters(getViewStateHandler().getStages(getArguments()), genres);
    }

    // Looks each view up once and keeps it until the cache is cleared
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are boxed view ids. If the root view is gone, null is returned and nothing is
        // cached; a null from findViewById is stored, but because get then returns null it is
        // looked up again next time.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Needed once the view is destroyed, because cached views belong to the old hierarchy and
     * would otherwise be returned for a new one.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onViewCreated, so the views exist and uiConfig is already injected for the
        // header tint below.
        RecyclerView stagesView = (RecyclerView) getCachedView(R.id.filter_stages);
        Intrinsics.checkExpressionValueIsNotNull(stagesView, "filterStages");
        setupRecyclerView(stagesView);
        RecyclerView genresView = (RecyclerView) getCachedView(R.id.filter_genres);
        Intrinsics.checkExpressionValueIsNotNull(genresView, "filterGenres");
        setupRecyclerView(genresView);
        setupShowResultsButton();
        ((NavigationHeaderView) getCachedView(R.id.filters_header)).setBackButtonVisible(true);
        ((NavigationHeaderView) getCachedView(R.id.filters_header)).setTitle(pl.welratec.brave.R.string.filter);
        // The app has no action bar, so the clear item lives in the header's toolbar.
        ((NavigationHeaderView) getCachedView(R.id.filters_header)).tintMenuIcons(pl.welratec.brave.R.menu.clear_filter, uiConfig.getAccentColor());
        ((NavigationHeaderView) getCachedView(R.id.filters_header)).setOnMenuItemClickListener(item -> onOptionsItemSelected(item));
        ((NavigationHeaderView) getCachedView(R.id.filters_header)).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackRequested();
            }
        });
        // The arguments hold a triple: stage ids, genre ids and the favourites-only flag.
        Triple<String[], String[], Boolean> filters = getViewStateHandler().getFilters(getArguments());
        String[] stageIds = filters.getFirst();
        String[] genresIds = filters.getSecond();
        boolean favouritesOnly = filters.getThird();
        // The flag limits the results to favourite sessions; the presenter gets the stored
        // selection once before it is kept in the field.
        PresentationCallbacks.ActionListener actionListener = FilterFactory.instance.createPresenter(this, favouritesOnly);
        actionListener.applyFilters(stageIds, genresIds);
        this.presenter = actionListener;
    }

    @Override
    public void onStageSelected(String stageId) {
        Intrinsics.checkParameterIsNotNull(stageId, "stageId");
        PresentationCallbacks.ActionListener actionListener = this.presenter;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // Genres are read unchanged, and the array returned by addStage is the stage selection
        // sent with them.
        String[] genres = getViewStateHandler().getGenres(getArguments());
        actionListener.applyFilters(getViewStateHandler().addStage(getArguments(), stageId), genres);
    }

    @Override
    public void onStageDeselected(String stageId) {
        Intrinsics.checkParameterIsNotNull(stageId, "stageId");
        PresentationCallbacks.ActionListener actionListener = this.presenter;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        String[] genres = getViewStateHandler().getGenres(getArguments());
        // Mirrors onStageSelected, with removeStage's returned array as the new stage selection.
        actionListener.applyFilters(getViewStateHandler().removeStage(getArguments(), stageId), genres);
    }

    @Override
    public void onDestroyView() {
        PresentationCallbacks.ActionListener actionListener = this.presenter;
        if (actionListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        // The presenter is told it is done before the view is torn down, and the cache is cleared
        // last so no reference to the old views remains.
        actionListener.onDone();
        super.onDestroyView();
        clearViewCache();
    }

    public static final FilterFragment newInstance(String[] stagesIds, String[] genresIds) {
        // Shortcut to FACTORY.create with the same non-null rules for both arrays.
        return FACTORY.create(stagesIds, genresIds);
    }

    /**
     * Lets the nested Factory get the handler for a fragment it has just created.
     */
    public static final /* synthetic */ StageGenreArgs getViewStateHandler(FilterFragment fragment) {
        return fragment.getViewStateHandler();
    }
}
