/*
 * Builds localized notification-time text, using the minute count both to choose the plural form
 * and as the value filled into it.
 */
package pl.welratec.woodstock.deeplevel.settings.util;

import android.content.Context;

import pl.welratec.brave.R;

public class ConcertNotificationFormatter {

    public static String formatTime(Context context, int minute) {
        return context.getResources().getQuantityString(R.plurals.concert_notification_time, minute, minute);
    }
}
