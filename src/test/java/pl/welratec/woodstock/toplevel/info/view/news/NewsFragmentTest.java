/*
 * Checks that the sections in the database control which Info pages exist, their names and their
 * order, and that news rows open their details. The food section is disabled and the news section
 * is renamed before launch. The test then checks the header tab names and order, the row contents
 * and order, and the details title, date and the HTML given to the WebView.
 */
package pl.welratec.woodstock.toplevel.info.view.news;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NewsFragmentTest {

    @After
    public void resetData() {
        StartApp.close();
        FirebaseDatabase.reset();
    }

    @Test
    public void infoPagesFollowTheSectionsAndANewsRowOpensItsDetails() throws Exception {
        // Set before launch so the Info header is built from these values.
        FirebaseDatabase.getInstance().getReference("sections/info_food/enabled").setValue(false);
        FirebaseDatabase.getInstance().getReference("sections/news/name/en").setValue("Headlines");
        Activity activity = StartApp.launch();
        View root = activity.getWindow().getDecorView();
        ((View) StartApp.findText(root, "Info").getParent()).performClick();
        StartApp.idle();
        // The renamed title is found, so the section name from the database replaces the default.
        View headline = StartApp.findText(root, "Headlines");
        // tab text -> TabView -> strip -> TabLayout -> header -> the Info page's layout
        View tabs = (View) headline.getParent().getParent().getParent();
        View info = (View) tabs.getParent().getParent();
        String names = StartApp.dump(tabs);
        // Pages follow this order, with the renamed news page last.
        assertTrue(names, names.indexOf("\"FAQ\"") < names.indexOf("\"Alerts\"") && names.indexOf("\"Alerts\"") < names.indexOf("\"Headlines\""));
        // The disabled food section leaves no Food tab.
        assertNull(StartApp.findText(tabs, "Food"));

        ((View) headline.getParent()).performClick();
        StartApp.idle();
        View news = info.findViewById(R.id.news);
        View gates = StartApp.findText(news, "Gates open");
        // The row is two levels above its title text, and the click below goes to the row.
        View row = (View) gates.getParent().getParent();
        assertTrue(StartApp.dump(row).contains("Gates open at 12:00."));
        assertTrue(StartApp.dump(row).contains("July 2027"));
        // Rows are listed with Gates open above New artist.
        assertTrue(StartApp.dump(news).indexOf("Gates open") < StartApp.dump(news).indexOf("New artist"));
        assertTrue(StartApp.dump(news).contains("Jazz Trio joins the line-up."));

        row.performClick();
        StartApp.idle();
        // The details are searched from the Info layout's parent, since they are shown outside
        // that layout.
        View details = (View) info.getParent();
        TextView name = details.findViewById(R.id.news_name);
        assertEquals("Gates open", name.getText().toString());
        // The lookup is scoped to the name's parent, so it reads the date beside the details
        // title.
        String date = ((TextView) ((View) name.getParent()).findViewById(R.id.date)).getText().toString();
        assertTrue(date, date.endsWith("July 2027"));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) details.findViewById(R.id.news_description)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        // The description HTML is given unchanged, with only a stylesheet link put in front of it.
        assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /><p>Gates open at 12:00.</p>", page.data);
    }
}
