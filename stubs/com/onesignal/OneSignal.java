// Stand-in for OneSignal (not served): no network. init settings are kept, tags live in memory
// (sendTag / deleteTag, read back with getSentTags), and a run can open a push notification with
// openNotification, which reaches the handler given at init.
package com.onesignal;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OneSignal {

    private static final Map<String, String> tags = new LinkedHashMap<>();
    private static Builder settings;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static synchronized void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static synchronized void deleteTag(String key) {
        tags.remove(key);
    }

    public static synchronized Map<String, String> getSentTags() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    /** The settings of the last init(), or null before it. */
    public static synchronized Builder getSettings() {
        return settings;
    }

    /** Opens a notification as a user's tap would; false when no handler was given at init. */
    public static boolean openNotification(OSNotificationOpenResult result) {
        Builder current = getSettings();
        if (current == null || current.openedHandler == null) {
            return false;
        }
        current.openedHandler.notificationOpened(result);
        return true;
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationOpenedHandler {

        void notificationOpened(OSNotificationOpenResult result);
    }

    public static final class Builder {

        private final Context context;
        private OSInFocusDisplayOption inFocusDisplaying = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenNotificationsAreDisabled;
        private NotificationOpenedHandler openedHandler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public void init() {
            synchronized (OneSignal.class) {
                settings = this;
            }
        }

        public Context getContext() {
            return context;
        }

        public OSInFocusDisplayOption getInFocusDisplaying() {
            return inFocusDisplaying;
        }

        public boolean isUnsubscribeWhenNotificationsAreDisabled() {
            return unsubscribeWhenNotificationsAreDisabled;
        }

        public NotificationOpenedHandler getNotificationOpenedHandler() {
            return openedHandler;
        }
    }
}
