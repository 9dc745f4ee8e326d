/*
 * Shows the user's favourite events as a list with sticky day headers, plus a calendar panel that
 * slides open to pick a day. The fragment is the view side of a ProfileContract presenter.
 * onViewCreated injects the theme, styles and wires the views, reads the stage and genre filter
 * arrays from the arguments and asks the presenter to load events. The presenter answers through
 * the show and set callbacks. The full event list arrives in showEvents and is kept only to hand
 * back to the presenter for searching, scrolling to a day and finding a clicked entry, while
 * showFavourites fills the adapter.
 */
package pl.welratec.woodstock.toplevel.profile.view.favorite;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.support.design.widget.Snackbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseFragment;
import pl.welratec.woodstock.core.callback.SearchableFragment;
import pl.welratec.woodstock.core.util.SnackbarUtils;
import pl.welratec.woodstock.core.view.CalendarFilterView;
import pl.welratec.woodstock.model.EntertainmentPresentation;
import pl.welratec.woodstock.model.UiConfig;
import pl.welratec.woodstock.deeplevel.filter.StageGenreArgs;
import pl.welratec.woodstock.deeplevel.entertainment.view.EntertainmentFragment;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration.StickyHeaderDecoration;
import pl.welratec.woodstock.deeplevel.entertainmentlist.view.decoration.TopItemChangeDecoration;
import pl.welratec.woodstock.di.ComponentLocator;
import pl.welratec.woodstock.toplevel.profile.ProfileContract;
import pl.welratec.woodstock.toplevel.profile.presenter.ProfilePresenterFactory;
import pl.welratec.woodstock.toplevel.profile.view.favorite.entertainment.EntertainmentListAdapter;
import org.joda.time.DateTime;

/**
 * Profile favorite events fragment.
 */
public class FavoriteEntertainmentsFragment extends BaseFragment
        implements SearchableFragment, TopItemChangeDecoration.OnHeaderChangeListener, ProfileContract.ProfileView,
        EntertainmentListAdapter.OnFavoriteClickListener, EntertainmentListAdapter.OnEntryClickListener {

  /**
   * Keys under which the stage and genre filter arrays sit in the arguments bundle. newInstance
   * writes them, and onViewCreated and onSearchQueryChanged read them.
   */
  private static final String stagesArgKey = StageGenreArgs.getStagesKey();
  private static final String genresArgKey = StageGenreArgs.getGenresKey();

  @Inject UiConfig theme;

  @BindView(R.id.list) RecyclerView entertainments;
  @BindView(R.id.progress) View progress;
  @BindView(R.id.sliding_layout) SlidingUpPanelLayout slidingLayout;
  @BindView(R.id.favorite_list_calendar_header) View calendarHeader;
  @BindView(R.id.favorite_list_calendar_header_day) TextView headerDayNumber;
  @BindView(R.id.favorite_list_calendar_header_day_name) TextView headerDayName;
  @BindView(R.id.favorite_list_calendar_header_indicator) ImageView headerIndicator;
  @BindView(R.id.favorites_calendar_filter) CalendarFilterView calendarFilterView;
  @BindView(R.id.clickable_overlay) View clickableOverlay;
  @BindView(R.id.container) ViewGroup container;

  @BindView(R.id.empty_events) View emptyView;
  @BindView(R.id.empty_title) TextView emptyTitle;
  @BindView(R.id.empty_subtitle) TextView emptySubtitle;
  @BindView(R.id.events_empty_image) ImageView emptyImage;

  private EntertainmentListAdapter adapter;
  private StickyHeaderDecoration stickyHeaderDecoration;
  private LinearLayoutManager layoutManager;

  private ProfileContract.Presenter presenter;
  /**
   * Null until the presenter calls showEvents. It is passed back unchanged to filterEvents,
   * scrollToDate and findEvent.
   */
  private List<EntertainmentPresentation> entertainmentList;


  public static FavoriteEntertainmentsFragment newInstance() {
    FavoriteEntertainmentsFragment fragment = new FavoriteEntertainmentsFragment();
    Bundle args = new Bundle();
    // Empty arrays keep both keys present, so getStringArray returns an array rather than null
    // when no parent bundle replaces this one.
    args.putStringArray(stagesArgKey, new String[]{});
    args.putStringArray(genresArgKey, new String[]{});
    fragment.setArguments(args);
    return fragment;
  }

  // Takes over the parent's arguments when it has any.
  private void restoreArguments() {
    // The parent's whole bundle replaces the one built in newInstance, so from then on the filter
    // arrays are read from whatever the parent stored under these keys.
    Bundle newArgs = getParentFragment().getArguments();
    if (newArgs != null) {
      setArguments(newArgs);
    }
  }

  @Override protected int getLayoutResId() {
    return R.layout.favorite_entertainments;
  }

  private void applyTheme() {
    entertainments.setBackgroundColor(theme.getBackgroundColor());
    calendarFilterView.applyStyle(theme.getPrimaryColor(), theme.getSecondaryColor(), theme.getAccentColor());
    calendarHeader.setBackgroundColor(theme.getSecondaryColor());
    headerDayNumber.setTextColor(theme.getPrimaryColor());
    headerDayName.setTextColor(theme.getPrimaryColor());
    ImageViewCompat.setImageTintList(headerIndicator, ColorStateList.valueOf(theme.getPrimaryColor()));
    emptyImage.setColorFilter(theme.getPrimaryColor());
    emptyTitle.setTextColor(theme.getPrimaryColor());
    emptySubtitle.setTextColor(theme.getPrimaryColor());
  }

  private void setupList() {
    adapter = new EntertainmentListAdapter(theme);
    adapter.setFavoriteListener(this);
    adapter.setItemClickListener(this);
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    entertainments.setLayoutManager(layoutManager);
    // A fixed size tells RecyclerView that changes to the content never resize the list view
    // itself, so it can skip re-measuring on item updates.
    entertainments.setHasFixedSize(true);
    entertainments.setAdapter(adapter);

    // The sticky header decoration reads the adapter to draw day headers. TopItemChangeDecoration
    // calls back into onHeaderChanged on this fragment.
    stickyHeaderDecoration = new StickyHeaderDecoration(adapter);
    entertainments.addItemDecoration(stickyHeaderDecoration);
    entertainments.addItemDecoration(new TopItemChangeDecoration(this));
  }

  private void disableSlidingTouch() {
    // With touch off, the user cannot drag the panel. In this class it opens and closes only
    // through setCalendarExpanded.
    slidingLayout.setTouchEnabled(false);
  }

  private void setupClickListeners() {
    // A tap on the overlay that covers the content is passed to presenter.collapseCalendar().
    clickableOverlay.setOnClickListener(view -> presenter.collapseCalendar());

    // A picked day goes to the presenter together with the full event list stored by showEvents.
    calendarFilterView.setOnDayClickListener(day -> {
      presenter.scrollToDate(entertainmentList, day);
    });
  }

  @Override
  public void hideProgress() {
    progress.setVisibility(View.GONE);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Injection comes first because applyTheme and setupList both read theme.
    ComponentLocator.getComponent(requireActivity()).inject(this);

    setHasOptionsMenu(true);

    applyTheme();
    setupList();
    disableSlidingTouch();
    setupClickListeners();
    // The arguments must be restored before the filter arrays are read below.
    restoreArguments();

    Bundle arguments = getArguments();
    String[] stageArgs = arguments.getStringArray(stagesArgKey);
    String[] genreArgs = arguments.getStringArray(genresArgKey);

    // The presenter is created last, so any callback it makes during loadEvents finds the list,
    // adapter and listeners already set up.
    presenter = ProfilePresenterFactory.create(this);
    presenter.loadEvents(stageArgs, genreArgs);
  }

  @Override
  public void onSearchQueryChanged(String query) {
    // The parent forwards every query change, and a change can arrive before onViewCreated has
    // created the presenter.
    if (presenter != null) {
      Bundle arguments = getArguments();
      String[] stageArgs = arguments.getStringArray(stagesArgKey);
      String[] genreArgs = arguments.getStringArray(genresArgKey);
      presenter.filterEvents(entertainmentList, query, stageArgs, genreArgs);
    }
  }

  @Override
  public void showDate(Date date) {
    calendarFilterView.setSelectedDate(date);
    DateTime time = new DateTime(date);
    // In Joda patterns, "d" is the unpadded day of month and "MMMM" the full month name. For
    // example, the 5th of July shows "5" and "July" in an English locale.
    headerDayNumber.setText(time.toString("d"));
    headerDayName.setText(time.toString("MMMM"));
  }

  @Override
  public void showEvents(List<EntertainmentPresentation> entertainmentList) {
    // The list is only stored here, not displayed. The adapter's items come from showFavourites.
    this.entertainmentList = entertainmentList;
  }

  @Override public void onHeaderChanged(DateTime dayTime) {
    // When the top day header changes during scrolling, that day is passed to the presenter as the
    // selected date.
    presenter.onDateSelected(dayTime);
  }

  @Override public void onFavoriteClick(EntertainmentPresentation entertainment, boolean mark) {
    presenter.notifyEvent(entertainment, mark);
  }

  @Override
  public void setCalendarExpanded(final boolean expanded) {
    // The overlay covers the content only while the panel is expanded, so a tap outside the panel
    // can collapse it.
    clickableOverlay.setVisibility(expanded ? View.VISIBLE : View.GONE);
    slidingLayout.setPanelState(expanded
        ? SlidingUpPanelLayout.PanelState.EXPANDED
        : SlidingUpPanelLayout.PanelState.COLLAPSED);
    // The indicator turns to 180 degrees when open and back to 0 when closed, animating from its
    // current angle.
    headerIndicator.animate().rotation(expanded ? 180f : 0f);
  }

  @Override
  public void showLoadError() {
    Toast.makeText(getActivity(), pl.welratec.brave.R.string.data_load_error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showMessage(String message) {
    // The message is shown on container as a long Snackbar tinted with the primary colour.
    SnackbarUtils.show(container, message, Snackbar.LENGTH_LONG, theme.getPrimaryColor());
  }

  @Override
  public void showFavourites(List<EntertainmentPresentation> favourites) {
    adapter.setItems(favourites);
  }

  @Override
  public void setCalendarHeaderVisible(final boolean visible) {
    calendarHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showEmptyMessage(final String subtitle) {
    // Only the subtitle is set here; the title keeps whatever text it already had.
    emptyView.setVisibility(View.VISIBLE);
    emptySubtitle.setText(subtitle);
  }

  @Override
  public void showDates(List<Date> days) {
    calendarFilterView.setDays(days);
  }

  /**
   * Clears any subtitle set earlier by showEmptyMessage, so only the filter message is shown.
   */
  @Override
  public void showEmptyState() {
    emptyView.setVisibility(View.VISIBLE);
    emptyTitle.setText(pl.welratec.brave.R.string.filter_empty_text);
    emptySubtitle.setText("");
  }

  @Override
  public void onEntryClick(String id) {
    // The event found here is passed straight to EntertainmentFragment.createWithEntertainment.
    EntertainmentPresentation entertainment = presenter.findEvent(entertainmentList, id);
    navigateTo(EntertainmentFragment.createWithEntertainment(entertainment));
  }

  @Override
  public void hideEmptyState() {
    emptyView.setVisibility(View.GONE);
  }

  @Override
  public void scrollToTop() {
    // do nothing for favourites
  }

  @Override
  public void scrollToPosition(final int position) {
    // An offset of 0 puts the item at the top edge of the list, not merely somewhere on screen.
    layoutManager.scrollToPositionWithOffset(position, 0);
  }

  /**
   * The presenter is detached and then set to null, which makes later onSearchQueryChanged calls do
   * nothing. Adapter listeners are cleared so the adapter no longer points at this fragment.
   */
  @Override public void onDestroyView() {
    // Setting the adapter to null makes the RecyclerView stop observing the adapter and recycle
    // its item views.
    entertainments.setAdapter(null);
    super.onDestroyView();

    presenter.detach();
    presenter = null;

    if (adapter != null) {
      adapter.clearListeners();
      adapter = null;
    }
  }

  @OnClick void onCalendarHeaderClick() {
    // Only the EXPANDED state counts as open. Collapsed, anchored, hidden or dragging panels all
    // pass false.
    boolean expanded = slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    presenter.toggleCalendar(expanded);
  }

  @OnClick void onOutsideCalendarClick() {
    // This is the same call the overlay's lambda makes, so the result is the same whichever of the
    // two click listeners the overlay ends up holding.
    presenter.collapseCalendar();
  }
}
