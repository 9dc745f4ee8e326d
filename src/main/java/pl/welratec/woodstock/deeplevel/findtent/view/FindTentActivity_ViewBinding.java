/*
 * Binds FindTentActivity's view fields and close button to views under a root View. The
 * constructor looks each one up by id, and ButterKnife's Utils throws if a view is missing or of
 * another type. unbind nulls the fields and detaches the click listener. It works only once; a
 * second call throws IllegalStateException.
 */
package pl.welratec.woodstock.deeplevel.findtent.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.welratec.brave.R;

public class FindTentActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private FindTentActivity target;

    /**
     * Kept so unbind can remove the listener set on it.
     */
    private View closeView;

    public FindTentActivity_ViewBinding(final FindTentActivity target, View source) {
        this.target = target;

        View view;
        target.directionsLayout = Utils.findRequiredViewAsType(source, R.id.directions, "field 'directionsLayout'", RelativeLayout.class);
        target.compassCenterLayout = Utils.findRequiredViewAsType(source, R.id.compass_center, "field 'compassCenterLayout'", FrameLayout.class);
        target.compassCenterCircle = Utils.findRequiredViewAsType(source, R.id.compass_center_circle, "field 'compassCenterCircle'", ImageView.class);
        target.compassIndicator = Utils.findRequiredViewAsType(source, R.id.compass_indicator, "field 'compassIndicator'", ImageView.class);
        target.compassIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.compass_indicator_container, "field 'compassIndicatorContainer'", FrameLayout.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.distanceUnit = Utils.findRequiredViewAsType(source, R.id.distance_unit, "field 'distanceUnit'", TextView.class);
        target.accuracyTextView = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracyTextView'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.compassCircle = Utils.findRequiredViewAsType(source, R.id.compass_circle, "field 'compassCircle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
        closeView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables after the current
        // one, so a fast double tap calls onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
        // Order is north, south, west, east, matching the activity's @BindViews; all four views
        // must exist.
        target.directionsTextViews = Utils.arrayOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.north, "field 'directionsTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.south, "field 'directionsTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.west, "field 'directionsTextViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.east, "field 'directionsTextViews'", TextView.class)});
    }

    @Override
    public void unbind() {
        FindTentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so any later call hits the guard above.
        this.target = null;

        target.directionsLayout = null;
        target.compassCenterLayout = null;
        target.compassCenterCircle = null;
        target.compassIndicator = null;
        target.compassIndicatorContainer = null;
        target.distance = null;
        target.distanceUnit = null;
        target.accuracyTextView = null;
        target.copy = null;
        target.compassCircle = null;
        target.directionsTextViews = null;

        // Detaching the listener drops the close view's reference to the activity through the
        // anonymous class.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
