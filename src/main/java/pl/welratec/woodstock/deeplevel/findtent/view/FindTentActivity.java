/*
 * Compass screen that points toward a target Location and shows the distance to it and its
 * accuracy. onCreate builds the presenter through FindTentFactory and starts it either at once or
 * after fine-location permission is granted; the presenter then calls showLocation,
 * updateDistance, showMessage, showSearching and showArrived. An OrientationTracker, running from
 * onResume to onPause, reports the azimuth that turns the direction ring, and updateBearing
 * offsets the location bearing by that ring rotation to set the indicator's angle. showLocation
 * must come before updateDistance, because updateDistance measures against the stored target.
 */
package pl.welratec.woodstock.deeplevel.findtent.view;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import pl.welratec.brave.R;
import pl.welratec.woodstock.core.BaseActivity;
import pl.welratec.woodstock.core.analytics.AnalyticsEvents;
import pl.welratec.woodstock.core.util.DisplayUtils;
import pl.welratec.woodstock.core.util.PermissionUtils;
import pl.welratec.woodstock.deeplevel.findtent.FindTentContract;
import pl.welratec.woodstock.deeplevel.findtent.sensor.OrientationListener;
import pl.welratec.woodstock.deeplevel.findtent.sensor.OrientationSensor;
import pl.welratec.woodstock.deeplevel.findtent.sensor.OrientationTracker;
import pl.welratec.woodstock.deeplevel.findtent.location.FindTentFactory;
import pl.welratec.woodstock.deeplevel.findtent.format.DistanceFormatter;
import pl.welratec.woodstock.deeplevel.findtent.format.DistanceRange;

public class FindTentActivity extends BaseActivity implements FindTentContract.View, OrientationListener {

    @BindView(R.id.compass_center_circle)
    protected ImageView compassCenterCircle;

    @BindView(R.id.compass_indicator)
    protected ImageView compassIndicator;

    @BindView(R.id.distance)
    protected TextView distance;

    @BindView(R.id.distance_unit)
    protected TextView distanceUnit;

    @BindView(R.id.accuracy)
    protected TextView accuracyTextView;

    @BindView(R.id.copy)
    protected TextView copy;

    @BindView(R.id.compass_indicator_container)
    protected FrameLayout compassIndicatorContainer;

    @BindView(R.id.directions)
    protected RelativeLayout directionsLayout;

    @BindView(R.id.compass_center)
    protected FrameLayout compassCenterLayout;

    @BindView(R.id.compass_circle)
    protected ImageView compassCircle;

    @BindViews({
            R.id.north, R.id.south, R.id.west, R.id.east
    })
    protected TextView[] directionsTextViews;

    private OrientationSensor compass;
    private FindTentContract.Presenter presenter;
    /**
     * Destination stored by showLocation; updateDistance measures bearing and distance to it.
     */
    private Location target;
    /**
     * Last indicator angle after the % 360 in rotateCompass; the next animation starts from it so
     * the arrow does not jump.
     */
    private float compassRotation;
    /**
     * Last ring rotation, always the negated azimuth; updateBearing reads it back.
     */
    private float directionsRotation = 0f;

    /**
     * Pixel sizes for the arrived (161dp) and searching (227dp) compass, set in onCreate and
     * compared with the circle's width.
     */
    private int compassSize;
    private int compassLargeSize;
    /**
     * Sentinel -1 means no earlier accuracy, and in that case updateDistance refreshes the bearing
     * whatever the fix reports.
     */
    private int lastAccuracy = -1;

    /**
     * Turns the ring opposite to the azimuth so the labels stay fixed to the world: azimuth 90
     * gives -90, animated from the stored previous value around the ring's centre.
     */
    private void rotateDirections(float angle) {
        float toRotation = angle * -1f;
        RotateAnimation animation = new RotateAnimation(directionsRotation, toRotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        // Keeps the end rotation once the animation is over; without it the view snaps back to 0.
        animation.setFillAfter(true);
        directionsLayout.startAnimation(animation);
        directionsRotation = toRotation;
    }

    private void rotateCompass(float toRotation) {
        // Java's % keeps the sign: 450 becomes 90, while -30 stays -30.
        toRotation = toRotation % 360;

        RotateAnimation animation = new RotateAnimation(compassRotation, toRotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_PARENT, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        compassIndicatorContainer.startAnimation(animation);
        compassRotation = toRotation;
    }

    private void showAccuracy(int accuracy) {
        String text = getString(R.string.accuracy, accuracy);
        accuracyTextView.setText(text);
    }

    private void updateBearing(float bearing) {
        // -1 * directionsRotation is the azimuth, so the angle is bearing + 360 - azimuth: bearing
        // 45 and azimuth 90 give 315.
        float compassBearing = bearing + (360 - (-1f * directionsRotation));
        rotateCompass(compassBearing);
    }

    /**
     * Changes the existing layout params, then calls requestLayout so the new size gets measured.
     */
    private void setCompassSize(int size) {
        compassCircle.getLayoutParams().height = size;
        compassCircle.getLayoutParams().width = size;
        compassCircle.requestLayout();
    }

    /**
     * Each vector drawable is applied only when VectorDrawableCompat returns non-null; otherwise
     * the layout's image stays.
     */
    private void setupCompassImages() {
        for (TextView textView : directionsTextViews) {
        }

        Drawable indicatorDrawable =
                VectorDrawableCompat.create(getResources(), R.drawable.compass_indicator, null);
        if (indicatorDrawable != null) {
            compassIndicator.setImageDrawable(indicatorDrawable);
        }

        Drawable centerCircleDrawable =
                VectorDrawableCompat.create(getResources(), R.drawable.compass_center_circle, null);
        if (centerCircleDrawable != null) {
            compassCenterCircle.setImageDrawable(centerCircleDrawable);
        }
    }

    /**
     * Must run before onResume calls compass.start(); the activity is the listener, so azimuth
     * values arrive in onAzimuthChanged.
     */
    private void setupCompassSensor() {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        compass = new OrientationTracker(sensorManager);
        compass.setListener(this);
    }

    @Override
    public void onSensorEvent(SensorEvent event) {
    }

    /**
     * Only the ring moves here; the indicator catches up on the next updateDistance, when
     * updateBearing reads the new directionsRotation.
     */
    @Override
    public void onAzimuthChanged(float azimuth) {
        rotateDirections(azimuth);
    }

    @Override
    public void showLocation(Location location) {
        target = location;
    }

    @Override
    public void showMessage(String message) {
        copy.setText(message);
    }

    @Override
    public void updateDistance(Location current) {
        // The int cast truncates, so 12.8 m shows as 12.
        if (current.hasAccuracy()) {
            showAccuracy((int) current.getAccuracy());
        }
        float currentAccuracy = current.getAccuracy();

        // The bearing changes when there is no earlier accuracy, when the fix has no accuracy, or
        // when accuracy is 15 m or better; once lastAccuracy is set, a 20 m fix keeps the old
        // angle.
        if (lastAccuracy == -1 || !current.hasAccuracy() || currentAccuracy <= 15) {
            updateBearing(current.bearingTo(target));
        }

        float targetDistance = current.distanceTo(target);
        String textValue = DistanceFormatter.format(targetDistance);
        // The 40sp size needs a distance under 1000, strictly between 99 and 999, and a dot in the
        // text; every other case gets 46sp.
        if (targetDistance < 1000 && DistanceRange.isInRange(targetDistance) && textValue.contains(".")) {
            distance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
        } else {
            distance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 46f);
        }

        distance.setText(textValue);
        // Uses the same distance as the number, so value and unit switch at the same 1000
        // threshold.
        distanceUnit.setText(DistanceFormatter.formatWithUnit(this, targetDistance));
    }

    @Override
    public void showSearching() {
        // The width check skips the change when the circle is already large; before the first
        // layout the width is 0, so an early call still resizes.
        if (compassCircle.getWidth() != compassLargeSize) {
            setCompassSize(compassLargeSize);
            for (TextView textView : directionsTextViews) {
                textView.setVisibility(View.VISIBLE);
            }
            compassIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showArrived() {
        if (compassCircle.getWidth() != compassSize) {
            setCompassSize(compassSize);
            for (TextView textView : directionsTextViews) {
                textView.setVisibility(View.GONE);
            }
            compassIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.find_tent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converted to pixels once, because showSearching and showArrived compare these sizes with
        // getWidth.
        compassSize = DisplayUtils.dpToPx(this, 161);
        compassLargeSize = DisplayUtils.dpToPx(this, 227);
        presenter = FindTentFactory.createPresenter(this, this);

        // Without permission the presenter waits; request code 100 routes the user's answer to
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(this, 100, android.Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            presenter.start();
        }
        // These run whatever the permission state is, so the ring turns even before location
        // updates start.
        setupCompassImages();
        setupCompassSensor();
        AnalyticsEvents.logFindMyTent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    public void onPermissionDenied() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {

            // Only code 100 is handled: a grant starts the presenter, anything else goes to
            // onPermissionDenied.
            case 100:
                if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    presenter.start();
                } else {
                    onPermissionDenied();
                }
                break;

            default:
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        finish();
    }
}
