// Stand-in for Google Analytics' Tracker (not served): keeps its settings in memory; the code sends
// no hits through it.
package com.google.android.gms.analytics;

public final class Tracker {

    private final int configResId;
    private boolean exceptionReporting;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public int getConfigResId() {
        return configResId;
    }

    /**
     * Only stores the flag; the real tracker installs an uncaught-exception handler.
     */
    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public boolean isExceptionReportingEnabled() {
        return exceptionReporting;
    }
}
