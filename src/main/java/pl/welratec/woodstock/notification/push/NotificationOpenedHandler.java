/*
 * Sends every opened push notification to the alerts screen, whatever its content.
 */
package pl.welratec.woodstock.notification.push;

import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import pl.welratec.woodstock.BaseApplication;
import pl.welratec.woodstock.toplevel.navigation.view.TopLevelActivity;

/**
 * A push notification that the user opens leads to the alerts.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // The activity is started from the application context, outside any activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed.
        BaseApplication.appContext.startActivity(TopLevelActivity.createAlertsIntent(BaseApplication.appContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
