// Stand-in for OneSignal's OSNotificationOpenResult (not served): the push notification a user
// opened, as far as the stand-in knows it.
package com.onesignal;

import org.json.JSONObject;

public final class OSNotificationOpenResult {

    public final String title;
    public final String body;
    public final JSONObject additionalData;

    public OSNotificationOpenResult(String title, String body, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }
}
