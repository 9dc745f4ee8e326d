// Short name of OneSignal's tag calls, part of the OneSignal stand-in (not served):
// a(String, String) is sendTag, a(String) is deleteTag.
package com.onesignal;

public final class ah {

    private ah() {
    }

    public static void a(String key, String value) {
        OneSignal.sendTag(key, value);
    }

    public static void a(String key) {
        OneSignal.deleteTag(key);
    }
}
