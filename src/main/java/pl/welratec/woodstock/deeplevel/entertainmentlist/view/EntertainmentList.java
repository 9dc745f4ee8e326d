/*
 * Fragment that lists entertainments and lets the user narrow them by calendar day, search text
 * and a stage/genre filter, with a presenter rebuilt in each onViewCreated doing the work. The
 * presenter reports back through view callbacks. showEntertainments caches the full list in
 * allEntertainments, and setFilteredEntertainments swaps in a new adapter for the subset to
 * display. Search changes, filter results and view recreation all re-filter that cached list,
 * using tag, day, stage and genre values read from the fragment's argument Bundle. That Bundle is
 * shared state: the factories write it, and onResultReceived merges filter results into it so that
 * later reads see them.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.view;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.support.design.widget.Snackbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import pl.welratec.brave.R;
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.util.SearchViewStyler;
import pl.welratec.woodstock.core.util.SnackbarUtils;
import pl.welratec.woodstock.core.view.CalendarFilterView;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainmentlist.EntertainmentListContract;
import pl.welratec.woodstock.deeplevel.entertainmentlist.presentation.EntertainmentListPresenterFactory;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.adapter.EntertainmentListAdapter;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration.StickyHeaderDecoration;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration.TopItemChangeDecoration;
import pl.welratec.woodstock.deeplevel.filter.FilterFragment;
import pl.welratec.woodstock.deeplevel.filter.StageGenreArgs;
import pl.welratec.woodstock.di.ComponentLocator;

/**
 * Fragment showing the entertainment list with calendar, search and filter, driven by a presenter
 * through EntertainmentListContract.EntertainmentListView. Arguments always carry the stage and genre id arrays,
 * so reading them needs no null check.
 */
public class EntertainmentList extends BaseFragment
    implements SearchView.OnQueryTextListener, EntertainmentListContract.EntertainmentListView,
    EntertainmentListAdapter.OnFavouriteClickListener,
    EntertainmentListAdapter.OnItemClickListener, TopItemChangeDecoration.OnHeaderChangeListener {

  /* VIEWS */
  @BindView(R.id.entertainment_list_navigation_header) NavigationHeaderView navigationHeaderView;
  /**
   * Shares its name with the list parameter of setFilteredEntertainments, which is why that method
   * reaches the RecyclerView through this.
   */
  @BindView(R.id.list) RecyclerView entertainments;
  @BindView(R.id.progress) View progress;
  @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingLayout;
  @BindView(R.id.entertainment_list_calendar_header_day) TextView headerDayNumber;
  @BindView(R.id.entertainment_list_calendar_header_day_name) TextView headerDayName;
  @BindView(R.id.entertainment_list_calendar_header_indicator) ImageView headerIndicator;
  @BindView(R.id.entertainment_list_calendar) CalendarFilterView calendarFilterView;
  /**
   * The binding class and setupClickListeners both set a click listener here. A View keeps only
   * the last one set, and both paths call presenter.closeCalendar().
   */
  @BindView(R.id.clickable_overlay) View clickableOverlay;
  @BindView(R.id.list_container) ViewGroup listContainer;
  @BindView(R.id.empty_events) View emptyView;
  @BindView(R.id.empty_title) TextView emptyTitle;
  @BindView(R.id.empty_subtitle) TextView emptySubtitle;
  @BindView(R.id.events_empty_image) ImageView emptyImage;

  /* DATA */
  UiConfig theme;

  /* PRESENTATION LOGIC */
  private EntertainmentListContract.Presenter presenter;

  /**
   * The first adapter holds an empty list. Each setFilteredEntertainments call replaces it, and
   * onDestroyView releases it and sets the field to null.
   */
  private EntertainmentListAdapter adapter;

  /**
   * Added to the RecyclerView once per view. Later adapters are handed to it through setDataSource
   * rather than adding a new decoration.
   */
  private StickyHeaderDecoration headerDecoration;
  /**
   * Null until the first setFilteredEntertainments call, which then removes and recreates it on
   * every call.
   */
  private TopItemChangeDecoration topItemDecoration;

  private LinearLayoutManager layoutManager;

  /**
   * Full unfiltered list; null means nothing has been loaded yet. It is a field of the fragment
   * rather than of the view, so it outlives onDestroyView, and a rebuilt view re-filters it
   * instead of loading again.
   */
  private List<EntertainmentPresentation> allEntertainments;
  // The list the adapter shows; the calendar scrolls by positions in it.
  private List<EntertainmentPresentation> shownEntertainments = new ArrayList<>();

  /**
   * Both keys come from StageGenreArgs, so the arrays written by the factories and those merged in
   * onResultReceived are read under the same names.
   */
  private static final String placeIdsKey = StageGenreArgs.getStagesKey();
  private static final String genreIdsKey = StageGenreArgs.getGenresKey();

  /**
   * No tag, day, place or genre restriction; both id arrays are empty.
   */
  public static EntertainmentList newInstance() {
    EntertainmentList fragment = new EntertainmentList();
    Bundle bundle = new Bundle();
    bundle.putStringArray(placeIdsKey, new String[0]);
    bundle.putStringArray(genreIdsKey, new String[0]);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Passes the current stage and genre selections from the arguments, so the filter screen opens
   * with them preselected.
   */
  private boolean openFilter() {
    Bundle bundle = getArguments();
    String[] stages = bundle.getStringArray(placeIdsKey);
    String[] genres = bundle.getStringArray(genreIdsKey);

    navigateTo(
        FilterFragment.newInstance(stages, genres));
    return true;
  }

  private void setupRecyclerView() {
    // Vertical and not reversed, so position 0 is at the top, which scrollToPosition relies on.
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    entertainments.setLayoutManager(layoutManager);
    entertainments.setHasFixedSize(true);
    // Starts with an empty list so the RecyclerView and the sticky header decoration have an
    // adapter before any data arrives.
    adapter = new EntertainmentListAdapter(new ArrayList<>(), theme, this, this);
    entertainments.setAdapter(adapter);

    headerDecoration = new StickyHeaderDecoration(adapter);
    entertainments.addItemDecoration(headerDecoration);
  }

  private void disableSlidingTouch() {
    slidingLayout.setTouchEnabled(false);
  }

  private void setupClickListeners() {
    clickableOverlay.setOnClickListener(v -> presenter.closeCalendar());
    // The lambda reads shownEntertainments when the day is clicked, not when it is set up, so it
    // sees the latest list set by setFilteredEntertainments.
    calendarFilterView.setOnDayClickListener(date -> presenter.scrollToDate(shownEntertainments, date));
  }

  private void setupEmptyState() {
    emptyTitle.setText(R.string.filter_empty_text);
    emptySubtitle.setText("");
  }

  /**
   * Reads theme throughout, so it has to run after injection in onViewCreated.
   */
  private void applyTheme(View rootView) {
    entertainments.setBackgroundColor(theme.getBackgroundColor());
    calendarFilterView.applyStyle(theme.getTextColor(), theme.getHeaderColor(), theme.getAccentColor());
    rootView.findViewById(R.id.entertainment_list_calendar_header).setBackgroundColor(theme.getHeaderColor());

    emptyTitle.setTextColor(theme.getTextColor());
    emptySubtitle.setTextColor(theme.getTextColor());
    emptyImage.setColorFilter(theme.getTextColor());

    headerDayName.setTextColor(theme.getTextColor());
    headerDayNumber.setTextColor(theme.getTextColor());
    ImageViewCompat.setImageTintList(headerIndicator, ColorStateList.valueOf(theme.getTextColor()));

    navigationHeaderView.applyColors(theme.getTextColor(), theme.getHeaderColor());
    navigationHeaderView.tintMenuIcons(R.menu.filter, theme.getTextColor());
    navigationHeaderView.setOnMenuItemClickListener(menuItem -> {
      // Only the filter item is consumed here. Returning false for other items leaves them to
      // their default handling, such as expanding the search view.
      if (menuItem.getItemId() == R.id.menu_filter) {
        openFilter();
        return true;
      }
      return false;
    });
    navigationHeaderView.setBackButtonVisible(true);
    // View.setElevation exists only from API 21.
    if (Build.VERSION.SDK_INT >= 21) {
      navigationHeaderView.setElevation(0);
    }

    // Expects the toolbar menu to already hold a menu_search item whose action view is a
    // SearchView; otherwise this line throws.
    SearchView searchView = (SearchView) navigationHeaderView.getToolbar().getMenu().findItem(R.id.menu_search).getActionView();
    SearchViewStyler.style(searchView, theme.getTextColor(),
        R.string.search_hint);
    searchView.setOnQueryTextListener(this);
  }

  /**
   * The place id goes into the one-element stage array, and that array is what onViewCreated
   * passes to the presenter.
   */
  public static EntertainmentList newInstanceForPlace(String placeId) {
    EntertainmentList fragment = new EntertainmentList();
    Bundle bundle = new Bundle();
    bundle.putString("PLACE_ID", placeId);
    bundle.putStringArray(placeIdsKey, new String[]{placeId});
    bundle.putStringArray(genreIdsKey, new String[0]);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static EntertainmentList newInstanceForGenre(String genreId) {
    EntertainmentList fragment = new EntertainmentList();
    Bundle bundle = new Bundle();
    bundle.putString("GENRE_ID", genreId);
    bundle.putStringArray(placeIdsKey, new String[0]);
    bundle.putStringArray(genreIdsKey, new String[]{genreId});
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The day string is passed to the presenter unparsed, as the day argument.
   */
  public static EntertainmentList newInstanceForDay(String day) {
    EntertainmentList fragment = new EntertainmentList();
    Bundle bundle = new Bundle();
    bundle.putString("DAY_OF_MONTH", day);
    bundle.putStringArray(placeIdsKey, new String[0]);
    bundle.putStringArray(genreIdsKey, new String[0]);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static EntertainmentList newInstanceForTag(String tag) {
    EntertainmentList fragment = new EntertainmentList();
    Bundle bundle = new Bundle();
    bundle.putString("TAG_ID", tag);
    bundle.putStringArray(placeIdsKey, new String[0]);
    bundle.putStringArray(genreIdsKey, new String[0]);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void showError() {
    Toast.makeText(getActivity(), R.string.data_load_error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // applyTheme and setupRecyclerView read theme, so injection has to come before them.
    ComponentLocator.getComponent(requireActivity()).inject(this);

    setHasOptionsMenu(true);
    applyTheme(view);
    setupRecyclerView();
    disableSlidingTouch();
    setupClickListeners();
    setupEmptyState();

    Bundle arguments = getArguments();
    String tag = arguments.getString("TAG_ID");
    String day = arguments.getString("DAY_OF_MONTH");
    String[] placeIds = arguments.getStringArray(placeIdsKey);
    String[] genreIds = arguments.getStringArray(genreIdsKey);

    // A new presenter is created each time the view is built, because onDestroyView() detaches and clears the
    // previous one.
    presenter = EntertainmentListPresenterFactory.createPresenter(this);

    // On the first view the data is loaded. When the view is rebuilt, for example after returning
    // from another screen, the cached list is re-filtered with the current arguments, including
    // any merged in by onResultReceived.
    if (allEntertainments == null) {
      presenter.loadEntertainments(tag, day, placeIds, genreIds);
    } else {
      presenter.refilterEntertainments(allEntertainments, tag, day, placeIds, genreIds);
    }

    navigationHeaderView.setOnBackClickListener(navBar -> onBackRequested());
  }

  @Override
  public void setCurrentDate(Date date) {
    calendarFilterView.setSelectedDate(date);
    // "d" gives the day of month without a leading zero and "MMMM" the full month name in the
    // default locale; for the 5th of July that is "5" and "July".
    DateTime dateTime = new DateTime(date);
    headerDayNumber.setText(dateTime.toString("d"));
    headerDayName.setText(dateTime.toString("MMMM"));
  }

  @Override
  public void showEntertainments(List<EntertainmentPresentation> entertainments) {
    // Only caches the full list. What the user sees changes only through
    // setFilteredEntertainments.
    this.allEntertainments = entertainments;
  }

  @Override
  public void onHeaderChanged(DateTime date) {
    // Called by TopItemChangeDecoration through OnHeaderChangeListener, passing the date of the
    // new header.
    presenter.showDay(date);
  }

  @Override
  public void onFavouriteClick(EntertainmentPresentation entertainment, boolean isFavourite) {
    presenter.handleReminder(entertainment, isFavourite);
  }

  @OnClick(R.id.entertainment_list_calendar_header)
  void onCalendarHeaderClick() {
    // The expanded state is sent to the presenter, which then decides the new panel state through
    // setCalendarExpanded.
    boolean isExpanded = slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    presenter.toggleCalendar(isExpanded);
  }

  @Override
  public void setCalendarExpanded(boolean expanded) {
    // While the calendar panel is expanded the overlay catches outside taps and the indicator
    // turns 180 degrees.
    clickableOverlay.setVisibility(expanded ? View.VISIBLE : View.GONE);
    slidingLayout.setPanelState(expanded ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
    // rotation() animates to an absolute angle, so repeating the same state does not turn the
    // indicator further.
    headerIndicator.animate().rotation(expanded ? 180 : 0);
  }

  @Override
  public void scrollToPosition(int position) {
    // An offset of 0 puts the chosen item flush with the top edge.
    layoutManager.scrollToPositionWithOffset(position, 0);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Returns false so SearchView keeps its default submit behaviour; filtering already happens on
    // every text change.
    return false;
  }

  @Override
  public void hideLoading() {
    progress.setVisibility(View.GONE);
  }

  @Override
  public void setFilteredEntertainments(List<EntertainmentPresentation> entertainments) {
    // The list is shown through a new adapter rather than by updating the old one. The sticky
    // header decoration is kept and pointed at the new adapter below.
    adapter = new EntertainmentListAdapter(entertainments, theme, this, this);
    shownEntertainments = entertainments;

    this.entertainments.setAdapter(adapter);
    headerDecoration.setDataSource(adapter);
    // A new TopItemChangeDecoration replaces the one that the previous call added.
    this.entertainments.removeItemDecoration(topItemDecoration);
    topItemDecoration = new TopItemChangeDecoration(this);
    this.entertainments.addItemDecoration(topItemDecoration);
  }

  @Override
  public boolean onQueryTextChange(String query) {

    // The presenter is null before the view is created and after onDestroyView(), so queries that arrive then
    // are ignored and false is returned.
    if(presenter != null) {
      // Values are read again on each query, so they include any filter result merged into the
      // arguments since onViewCreated.
      Bundle arguments = getArguments();
      String tag = arguments.getString("TAG_ID");
      String day = arguments.getString("DAY_OF_MONTH");
      String[] placeIds = arguments.getStringArray(placeIdsKey);
      String[] genreIds = arguments.getStringArray(genreIdsKey);

      presenter.filterEntertainments(allEntertainments, query, tag, day, placeIds, genreIds);
      return true;
    }
    return false;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.entertainment_list;
  }

  @Override
  public void setDayName(String dayName) {
    navigationHeaderView.setTitle(dayName);
  }

  @Override
  public void setDates(List<Date> dates) {
    calendarFilterView.setDays(dates);
  }

  @OnClick(R.id.clickable_overlay)
  void onOutsideCalendarClick() {
    // Same action as the overlay lambda in setupClickListeners; which one runs depends on which
    // listener was set last.
    presenter.closeCalendar();
  }

  @Override
  public void showEmptyState() {
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMessage(String message) {
    SnackbarUtils.show(listContainer, message, Snackbar.LENGTH_LONG, theme.getTextColor());
  }

  @Override
  public void showContent() {
    emptyView.setVisibility(View.GONE);
  }

  @Override
  public void onDestroyView() {
    // detach runs while the reference still exists. Setting it to null afterwards is what
    // onQueryTextChange checks to ignore late queries.
    presenter.detach();
    presenter = null;

    if (adapter != null) {
      // Lets the adapter drop its references to this fragment as click listeners.
      adapter.releaseListeners();
      adapter = null;
    }
    // Detaches the adapter while the RecyclerView field is still bound, before the superclass
    // handles view teardown.
    entertainments.setAdapter(null);
    super.onDestroyView();
  }

  @Override
  public void onItemClick(String id) {
    // Looks the id up in the full list, so an item is found even if the current filter no longer
    // shows it.
    navigateTo(EntertainmentFragment.createWithEntertainment(presenter.findEntertainment(allEntertainments, id)));
  }

  @Override
  public void onResultReceived(Bundle bundle) {
    // putAll overwrites only the keys present in the result bundle. Tag and day stay as they were
    // unless the result carries them, and the new stage and genre arrays persist for later
    // searches and view rebuilds.
    getArguments().putAll(bundle);
    String tag = getArguments().getString("TAG_ID");
    String day = getArguments().getString("DAY_OF_MONTH");
    String[] placeIds = bundle.getStringArray(placeIdsKey);
    String[] genreIds = bundle.getStringArray(genreIdsKey);

    presenter.refilterEntertainments(allEntertainments, tag, day, placeIds, genreIds);
  }
}
