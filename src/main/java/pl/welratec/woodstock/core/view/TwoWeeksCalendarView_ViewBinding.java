/*
 * Binds the views of a two-week calendar layout into fields of a TwoWeeksCalendarView and routes
 * clicks on each day cell to its onDayClick method, using Butter Knife's Utils lookups. The
 * constructor finds two row containers, fourteen day cells and fourteen matching selected-state
 * cells. It then collects each row's cells again into arrays ordered Monday to Sunday. Each
 * clickable cell is also kept in a private field, so unbind can later detach its listener. unbind
 * clears every target field and listener and works only once per binding.
 */
package pl.welratec.woodstock.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class TwoWeeksCalendarView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees the null and throws.
   */
  private TwoWeeksCalendarView target;

  /**
   * The fourteen view fields hold the clickable day cells only so unbind can remove their
   * listeners; the selected-state cells get no listener and need no field here.
   */
  private View mondayRow1View;

  private View tuesdayRow1View;

  private View wednesdayRow1View;

  private View thursdayRow1View;

  private View fridayRow1View;

  private View saturdayRow1View;

  private View sundayRow1View;

  /**
   * Row 2 fields follow the same Monday-to-Sunday order as row 1.
   */
  private View mondayRow2View;

  private View tuesdayRow2View;

  private View wednesdayRow2View;

  private View thursdayRow2View;

  private View fridayRow2View;

  private View saturdayRow2View;

  private View sundayRow2View;

  /**
   * Every id is looked up under source; any missing id, or a view of the wrong type, throws with
   * the quoted field name in its message, so the layout must hold all thirty ids.
   */
  public TwoWeeksCalendarView_ViewBinding(final TwoWeeksCalendarView target, View source) {
    this.target = target;

    // Reused for each clickable cell, so the saved field and the listener both refer to the view
    // that was cast into the target.
    View view;
    // The row containers only need to be ViewGroups; findRequiredViewAsType checks that type.
    target.row1Container = Utils.findRequiredViewAsType(source, R.id.row1, "field 'row1Container'", ViewGroup.class);
    target.row2Container = Utils.findRequiredViewAsType(source, R.id.row2, "field 'row2Container'", ViewGroup.class);
    // Looked up untyped first, because the same view serves both as a TextView field and as the
    // source of clicks.
    view = Utils.findRequiredView(source, R.id.monday_row1, "field 'mondayRow1' and method 'onDayClick'");
    target.mondayRow1 = Utils.castView(view, R.id.monday_row1, "field 'mondayRow1'", TextView.class);
    mondayRow1View = view;
    // The debouncing listener filters repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView, so onDayClick receives the cell
        // itself; the strings only name the listener and the method in the failure message.
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    // Selected-state cells are only read as TextViews; no listener is attached to them.
    target.mondayRow1Selected = Utils.findRequiredViewAsType(source, R.id.monday_row1_selected, "field 'mondayRow1Selected'", TextView.class);
    // Tuesday through Sunday of row 1 repeat Monday's steps: untyped lookup, TextView cast, field
    // kept for unbind, debounced click to onDayClick, then the selected twin.
    view = Utils.findRequiredView(source, R.id.tuesday_row1, "field 'tuesdayRow1' and method 'onDayClick'");
    target.tuesdayRow1 = Utils.castView(view, R.id.tuesday_row1, "field 'tuesdayRow1'", TextView.class);
    tuesdayRow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.tuesdayRow1Selected = Utils.findRequiredViewAsType(source, R.id.tuesday_row1_selected, "field 'tuesdayRow1Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wednesday_row1, "field 'wednesdayRow1' and method 'onDayClick'");
    target.wednesdayRow1 = Utils.castView(view, R.id.wednesday_row1, "field 'wednesdayRow1'", TextView.class);
    wednesdayRow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.wednesdayRow1Selected = Utils.findRequiredViewAsType(source, R.id.wednesday_row1_selected, "field 'wednesdayRow1Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thursday_row1, "field 'thursdayRow1' and method 'onDayClick'");
    target.thursdayRow1 = Utils.castView(view, R.id.thursday_row1, "field 'thursdayRow1'", TextView.class);
    thursdayRow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.thursdayRow1Selected = Utils.findRequiredViewAsType(source, R.id.thursday_row1_selected, "field 'thursdayRow1Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friday_row1, "field 'fridayRow1' and method 'onDayClick'");
    target.fridayRow1 = Utils.castView(view, R.id.friday_row1, "field 'fridayRow1'", TextView.class);
    fridayRow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.fridayRow1Selected = Utils.findRequiredViewAsType(source, R.id.friday_row1_selected, "field 'fridayRow1Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saturday_row1, "field 'saturdayRow1' and method 'onDayClick'");
    target.saturdayRow1 = Utils.castView(view, R.id.saturday_row1, "field 'saturdayRow1'", TextView.class);
    saturdayRow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.saturdayRow1Selected = Utils.findRequiredViewAsType(source, R.id.saturday_row1_selected, "field 'saturdayRow1Selected'", TextView.class);
    // Sunday closes the first week; sundayRow1View is the last row 1 field that unbind must clear.
    view = Utils.findRequiredView(source, R.id.sunday_row1, "field 'sundayRow1' and method 'onDayClick'");
    target.sundayRow1 = Utils.castView(view, R.id.sunday_row1, "field 'sundayRow1'", TextView.class);
    sundayRow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.sundayRow1Selected = Utils.findRequiredViewAsType(source, R.id.sunday_row1_selected, "field 'sundayRow1Selected'", TextView.class);
    // Row 2 repeats the same steps with the row 2 ids, so clicks from both weeks reach the one
    // onDayClick handler.
    view = Utils.findRequiredView(source, R.id.monday_row2, "field 'mondayRow2' and method 'onDayClick'");
    target.mondayRow2 = Utils.castView(view, R.id.monday_row2, "field 'mondayRow2'", TextView.class);
    mondayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    // The selected twin of each week-two cell is bound straight after it, as in row 1.
    target.mondayRow2Selected = Utils.findRequiredViewAsType(source, R.id.monday_row2_selected, "field 'mondayRow2Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuesday_row2, "field 'tuesdayRow2' and method 'onDayClick'");
    target.tuesdayRow2 = Utils.castView(view, R.id.tuesday_row2, "field 'tuesdayRow2'", TextView.class);
    tuesdayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.tuesdayRow2Selected = Utils.findRequiredViewAsType(source, R.id.tuesday_row2_selected, "field 'tuesdayRow2Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wednesday_row2, "field 'wednesdayRow2' and method 'onDayClick'");
    target.wednesdayRow2 = Utils.castView(view, R.id.wednesday_row2, "field 'wednesdayRow2'", TextView.class);
    wednesdayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.wednesdayRow2Selected = Utils.findRequiredViewAsType(source, R.id.wednesday_row2_selected, "field 'wednesdayRow2Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thursday_row2, "field 'thursdayRow2' and method 'onDayClick'");
    target.thursdayRow2 = Utils.castView(view, R.id.thursday_row2, "field 'thursdayRow2'", TextView.class);
    thursdayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.thursdayRow2Selected = Utils.findRequiredViewAsType(source, R.id.thursday_row2_selected, "field 'thursdayRow2Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friday_row2, "field 'fridayRow2' and method 'onDayClick'");
    target.fridayRow2 = Utils.castView(view, R.id.friday_row2, "field 'fridayRow2'", TextView.class);
    fridayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.fridayRow2Selected = Utils.findRequiredViewAsType(source, R.id.friday_row2_selected, "field 'fridayRow2Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saturday_row2, "field 'saturdayRow2' and method 'onDayClick'");
    target.saturdayRow2 = Utils.castView(view, R.id.saturday_row2, "field 'saturdayRow2'", TextView.class);
    saturdayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.saturdayRow2Selected = Utils.findRequiredViewAsType(source, R.id.saturday_row2_selected, "field 'saturdayRow2Selected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sunday_row2, "field 'sundayRow2' and method 'onDayClick'");
    target.sundayRow2 = Utils.castView(view, R.id.sunday_row2, "field 'sundayRow2'", TextView.class);
    sundayRow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayClick(Utils.castParam(p0, "doClick", 0, "onDayClick", 0, TextView.class));
      }
    });
    target.sundayRow2Selected = Utils.findRequiredViewAsType(source, R.id.sunday_row2_selected, "field 'sundayRow2Selected'", TextView.class);
    // Looks up the row 1 ids again to build an array in day order: index 0 is Monday and index 6
    // is Sunday, each the same view as the matching single field.
    target.row1 = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.monday_row1, "field 'row1'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tuesday_row1, "field 'row1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.wednesday_row1, "field 'row1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.thursday_row1, "field 'row1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.friday_row1, "field 'row1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.saturday_row1, "field 'row1'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sunday_row1, "field 'row1'", TextView.class));
    // Same day order, so row1[i] and row1Selected[i] always describe the same day.
    target.row1Selected = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.monday_row1_selected, "field 'row1Selected'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tuesday_row1_selected, "field 'row1Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.wednesday_row1_selected, "field 'row1Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.thursday_row1_selected, "field 'row1Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.friday_row1_selected, "field 'row1Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.saturday_row1_selected, "field 'row1Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sunday_row1_selected, "field 'row1Selected'", TextView.class));
    // Week-two cells, indexed the same way as row1.
    target.row2 = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.monday_row2, "field 'row2'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tuesday_row2, "field 'row2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.wednesday_row2, "field 'row2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.thursday_row2, "field 'row2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.friday_row2, "field 'row2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.saturday_row2, "field 'row2'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sunday_row2, "field 'row2'", TextView.class));
    // row2Selected pairs with row2 index for index.
    target.row2Selected = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.monday_row2_selected, "field 'row2Selected'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tuesday_row2_selected, "field 'row2Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.wednesday_row2_selected, "field 'row2Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.thursday_row2_selected, "field 'row2Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.friday_row2_selected, "field 'row2Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.saturday_row2_selected, "field 'row2Selected'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sunday_row2_selected, "field 'row2Selected'", TextView.class));
  }

  @Override
  public void unbind() {
    // Kept in a local so the rest of the method can still reach the view after the field is
    // cleared.
    TwoWeeksCalendarView target = this.target;
    // A binding can be cleared only once; a repeat call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, the four arrays included; the view's own code
    // sees null in them after this.
    target.row1Container = null;
    target.row2Container = null;
    target.mondayRow1 = null;
    target.mondayRow1Selected = null;
    target.tuesdayRow1 = null;
    target.tuesdayRow1Selected = null;
    target.wednesdayRow1 = null;
    target.wednesdayRow1Selected = null;
    target.thursdayRow1 = null;
    target.thursdayRow1Selected = null;
    target.fridayRow1 = null;
    target.fridayRow1Selected = null;
    target.saturdayRow1 = null;
    target.saturdayRow1Selected = null;
    target.sundayRow1 = null;
    target.sundayRow1Selected = null;
    target.mondayRow2 = null;
    target.mondayRow2Selected = null;
    target.tuesdayRow2 = null;
    target.tuesdayRow2Selected = null;
    target.wednesdayRow2 = null;
    target.wednesdayRow2Selected = null;
    target.thursdayRow2 = null;
    target.thursdayRow2Selected = null;
    target.fridayRow2 = null;
    target.fridayRow2Selected = null;
    target.saturdayRow2 = null;
    target.saturdayRow2Selected = null;
    target.sundayRow2 = null;
    target.sundayRow2Selected = null;
    target.row1 = null;
    target.row1Selected = null;
    target.row2 = null;
    target.row2Selected = null;

    // Each listener captures the target, so it is removed before its reference is dropped;
    // otherwise a tap would still call onDayClick on the unbound view.
    mondayRow1View.setOnClickListener(null);
    mondayRow1View = null;
    tuesdayRow1View.setOnClickListener(null);
    tuesdayRow1View = null;
    wednesdayRow1View.setOnClickListener(null);
    wednesdayRow1View = null;
    thursdayRow1View.setOnClickListener(null);
    thursdayRow1View = null;
    fridayRow1View.setOnClickListener(null);
    fridayRow1View = null;
    saturdayRow1View.setOnClickListener(null);
    saturdayRow1View = null;
    sundayRow1View.setOnClickListener(null);
    sundayRow1View = null;
    // Week-two listeners are removed in the same way.
    mondayRow2View.setOnClickListener(null);
    mondayRow2View = null;
    tuesdayRow2View.setOnClickListener(null);
    tuesdayRow2View = null;
    wednesdayRow2View.setOnClickListener(null);
    wednesdayRow2View = null;
    thursdayRow2View.setOnClickListener(null);
    thursdayRow2View = null;
    fridayRow2View.setOnClickListener(null);
    fridayRow2View = null;
    saturdayRow2View.setOnClickListener(null);
    saturdayRow2View = null;
    // Sunday of row 2 is the last listener; once it is cleared, no cell can call back into the
    // target.
    sundayRow2View.setOnClickListener(null);
    sundayRow2View = null;
  }
}
