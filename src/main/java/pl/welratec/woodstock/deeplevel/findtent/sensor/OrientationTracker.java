/*
 * Turns raw accelerometer and magnetometer readings into a compass azimuth for one listener. start
 * registers this object for both sensors and stop unregisters it from every sensor. Between those
 * calls, onSensorChanged keeps the latest reading of each sensor in fields shared across calls and
 * forwards every event. Once both readings exist, it derives the azimuth from them.
 */
package pl.welratec.woodstock.deeplevel.findtent.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Azimuth from the accelerometer and the magnetic field sensor: once both have reported, each
 * reading gives a rotation matrix and from it the orientation.
 */
public class OrientationTracker implements OrientationSensor, SensorEventListener {

    private final SensorManager sensorManager;
    private OrientationListener listener;
    private float[] gravity;
    private float[] geomagnetic;
    /**
     * Reused on every reading, so no arrays are allocated per event: the 3x3 rotation matrix fills
     * nine slots, and getOrientation writes azimuth, pitch and roll into three.
     */
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    public OrientationTracker(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        register(Sensor.TYPE_ACCELEROMETER);
        register(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * getDefaultSensor returns null on a device without that sensor, which is then skipped; if
     * either sensor is missing, no azimuth is ever reported.
     */
    private void register(int type) {
        Sensor sensor = sensorManager.getDefaultSensor(type);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied so the stored reading cannot change through the event's array after this
            // call.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        // Readings are stored before this check, so a listener set later gets an azimuth on its
        // first event.
        if (listener == null) {
            return;
        }
        listener.onSensorEvent(event);
        // getRotationMatrix returns false when the two readings yield no usable matrix, and then
        // only the raw event is passed on.
        if (gravity != null && geomagnetic != null
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            // getOrientation gives the azimuth in radians from -π to π. After conversion, -90
            // becomes (-90 + 360) % 360 = 270, while 45 gives 405 % 360 = 45.
            listener.onAzimuthChanged((azimuth + 360f) % 360f);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
