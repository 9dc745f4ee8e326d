package pl.welratec.woodstock.deeplevel.findtent.sensor;

import android.hardware.SensorEvent;

/**
 * OrientationTracker calls onSensorEvent first, then onAzimuthChanged for the same reading once an
 * azimuth can be derived.
 */
public interface OrientationListener {

    /** Every reading of the accelerometer or the magnetic field sensor. */
    void onSensorEvent(SensorEvent event);

    /** Degrees clockwise from magnetic north, 0 to 360. */
    void onAzimuthChanged(float azimuth);
}
