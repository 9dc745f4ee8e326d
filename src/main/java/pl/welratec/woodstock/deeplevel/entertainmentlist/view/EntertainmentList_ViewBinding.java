/*
 * Connects EntertainmentList's annotated view fields to views found by id in source, and routes
 * clicks on the overlay and calendar header to the fragment's onOutsideCalendarClick and
 * onCalendarHeaderClick. The constructor fills the fields and keeps the target and both clickable
 * views. unbind later sets the fields to null and removes those listeners. Each instance can be
 * unbound once; a second unbind throws.
 */
package pl.welratec.woodstock.deeplevel.entertainmentlist.view;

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
import pl.welratec.navigation.NavigationHeaderView;
import pl.welratec.woodstock.core.view.CalendarFilterView;

public class EntertainmentList_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EntertainmentList target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View clickableOverlayView;
  private View calendarHeaderView;

  public EntertainmentList_ViewBinding(EntertainmentList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, with the
    // quoted description in the message.
    target.navigationHeaderView =
        Utils.findRequiredViewAsType(source, R.id.entertainment_list_navigation_header, "field 'navigationHeaderView'",
            NavigationHeaderView.class);
    target.entertainments = Utils.findRequiredViewAsType(source, R.id.list, "field 'entertainments'",
        RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.slidingLayout =
        Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'",
            SlidingUpPanelLayout.class);
    target.headerDayNumber =
        Utils.findRequiredViewAsType(source, R.id.entertainment_list_calendar_header_day, "field 'headerDayNumber'",
            TextView.class);
    target.headerDayName = Utils.findRequiredViewAsType(source,
        R.id.entertainment_list_calendar_header_day_name, "field 'headerDayName'",
        TextView.class);
    target.headerIndicator =
        Utils.findRequiredViewAsType(source, R.id.entertainment_list_calendar_header_indicator,
            "field 'headerIndicator'", ImageView.class);
    target.calendarFilterView =
        Utils.findRequiredViewAsType(source, R.id.entertainment_list_calendar, "field 'calendarFilterView'",
            CalendarFilterView.class);
    View view;
    // This view is both a field and a click target, hence the combined description and the extra
    // reference in clickableOverlayView.
    view = Utils.findRequiredView(source, R.id.clickable_overlay, "field 'clickableOverlay' and method 'onOutsideCalendarClick'");
    target.clickableOverlay = view;
    clickableOverlayView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so a
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOutsideCalendarClick();
      }
    });
    target.listContainer =
        Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", ViewGroup.class);
    target.emptyView =
        Utils.findRequiredView(source, R.id.empty_events, "field 'emptyView'");
    target.emptyTitle =
        Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle =
        Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'emptySubtitle'", TextView.class);
    target.emptyImage =
        Utils.findRequiredViewAsType(source, R.id.events_empty_image, "field 'emptyImage'", ImageView.class);
    // The calendar header has only a click method and no field, so it is stored just in
    // calendarHeaderView.
    view =
        Utils.findRequiredView(source, R.id.entertainment_list_calendar_header, "method 'onCalendarHeaderClick'");
    calendarHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onCalendarHeaderClick();
      }
    });
  }

  @Override
  public void unbind() {
    EntertainmentList target = this.target;
    // Guards against a second unbind, since this.target is set to null below.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationHeaderView = null;
    target.entertainments = null;
    target.progress = null;
    target.slidingLayout = null;
    target.headerDayNumber = null;
    target.headerDayName = null;
    target.headerIndicator = null;
    target.calendarFilterView = null;
    target.clickableOverlay = null;
    target.listContainer = null;
    target.emptyView = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.emptyImage = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by the
    // views.
    clickableOverlayView.setOnClickListener(null);
    clickableOverlayView = null;
    calendarHeaderView.setOnClickListener(null);
    calendarHeaderView = null;
  }
}
