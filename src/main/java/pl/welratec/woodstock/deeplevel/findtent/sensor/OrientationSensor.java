package pl.welratec.woodstock.deeplevel.findtent.sensor;

/**
 * Reports the device orientation to one listener between start and stop.
 */
public interface OrientationSensor {

    /**
     * OrientationTracker drops callbacks while this is null, so set it before start.
     */
    void setListener(OrientationListener listener);

    void start();

    void stop();
}
