/*
 * Wires FavoriteEntertainmentsFragment's fourteen view fields to views found under the given root
 * view. It also routes clicks on the calendar header and on the overlay to onCalendarHeaderClick
 * and onOutsideCalendarClick. unbind reverses all of this: it nulls every field and removes both
 * click listeners, and it may be called only once.
 */
package pl.welratec.woodstock.toplevel.profile.view.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.view.CalendarFilterView;

public class FavoriteEntertainmentsFragment_ViewBinding implements Unbinder {
  private FavoriteEntertainmentsFragment target;

  /**
   * These are kept apart from the target's fields so unbind can still remove the click listeners
   * after those fields are set to null.
   */
  private View calendarHeaderView;
  private View clickableOverlayView;

  public FavoriteEntertainmentsFragment_ViewBinding(final FavoriteEntertainmentsFragment target, View source) {
    this.target = target;

    target.entertainments = Utils.findRequiredViewAsType(source, R.id.list, "field 'entertainments'", RecyclerView.class);
    // findRequiredView only checks that the id exists, while the AsType variant also casts to the
    // given class. Either one throws an exception naming the field when the lookup fails.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    View view;
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.favorite_list_calendar_header, "field 'calendarHeader' and method 'onCalendarHeaderClick'");
    target.calendarHeader = view;
    calendarHeaderView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not reach onCalendarHeaderClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarHeaderClick();
      }
    });
    target.headerDayNumber = Utils.findRequiredViewAsType(source, R.id.favorite_list_calendar_header_day, "field 'headerDayNumber'", TextView.class);
    target.headerDayName = Utils.findRequiredViewAsType(source, R.id.favorite_list_calendar_header_day_name, "field 'headerDayName'", TextView.class);
    target.headerIndicator = Utils.findRequiredViewAsType(source, R.id.favorite_list_calendar_header_indicator, "field 'headerIndicator'", ImageView.class);
    target.calendarFilterView = Utils.findRequiredViewAsType(source, R.id.favorites_calendar_filter, "field 'calendarFilterView'", CalendarFilterView.class);
    // The fragment's setupClickListeners also sets a click listener on this same view. A view
    // holds only one such listener, so whichever is set last handles taps.
    view = Utils.findRequiredView(source, R.id.clickable_overlay, "field 'clickableOverlay' and method 'onOutsideCalendarClick'");
    target.clickableOverlay = view;
    clickableOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutsideCalendarClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_events, "field 'emptyView'");
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.events_empty_image, "field 'emptyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteEntertainmentsFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entertainments = null;
    target.progress = null;
    target.slidingLayout = null;
    target.calendarHeader = null;
    target.headerDayNumber = null;
    target.headerDayName = null;
    target.headerIndicator = null;
    target.calendarFilterView = null;
    target.clickableOverlay = null;
    target.container = null;
    target.emptyView = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.emptyImage = null;

    // Both listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    calendarHeaderView.setOnClickListener(null);
    calendarHeaderView = null;
    clickableOverlayView.setOnClickListener(null);
    clickableOverlayView = null;
  }
}
