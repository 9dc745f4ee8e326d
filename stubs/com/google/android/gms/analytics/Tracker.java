// Stand-in for Google Analytics' Tracker (not served): keeps its settings in memory; the code sends
// no hits through it. b(boolean) is enableExceptionReporting.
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

    public void b(boolean enabled) {
        exceptionReporting = enabled;
    }

    public boolean isExceptionReportingEnabled() {
        return exceptionReporting;
    }
}
