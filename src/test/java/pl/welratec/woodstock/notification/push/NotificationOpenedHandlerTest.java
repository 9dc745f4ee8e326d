/*
 * Opens a OneSignal push titled "Change" and starts the activity that the application was then
 * asked to launch. The alerts panel must be visible and named "Concert time changed". Screens
 * close after the test.
 */
package pl.welratec.woodstock.notification.push;

import android.view.View;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NotificationOpenedHandlerTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    @Test
    public void anOpenedPushShowsTheAlerts() throws Exception {
        // openNotification must report that it handled the opened result.
        assertTrue(OneSignal.openNotification(new OSNotificationOpenResult("Change", "Northern Band plays at 20:00.", null)));

        View screen = StartApp.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity())
                .getWindow().getDecorView();
        View alerts = screen.findViewById(R.id.alerts);
        assertEquals(View.VISIBLE, alerts.getVisibility());
        // The alert's name is the text "Concert time changed", not the push's raw title "Change".
        assertEquals("Concert time changed", ((android.widget.TextView) alerts.findViewById(R.id.name)).getText().toString());
    }
}
