/*
 * Robolectric tests that start the app through StartApp and check the top-level screen. They check
 * the bottom bar's tab titles in order, the Home list's data, the Food tab going away when the
 * database turns its section off, and the web page loading the URL passed as an extra. The
 * teardown closes the app and resets FirebaseDatabase, which the Food test writes to before it
 * launches.
 */
package pl.welratec.woodstock.toplevel.navigation.view;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopLevelActivityTest {

    private static String bottomBar(Activity main) {
        // Keeps only the dump lines that mention TextView, which are the tab titles. The multiline
        // regex drops each other line together with its newline, and trim strips the first kept
        // line's indent. That is why the expected strings start flush while later lines keep six
        // spaces.
        return StartApp.dump(main.findViewById(R.id.view_navigation_bottom_bar)).replaceAll("(?m)^(?!.*TextView).*\\n", "").trim();
    }

    @After
    public void reloadData() {
        StartApp.close();
        FirebaseDatabase.reset();
    }

    @Test
    public void startEndsOnTheTabsWithHomeShowingTheData() throws Exception {
        Activity main = StartApp.launch();

        assertEquals(TopLevelActivity.class, main.getClass());
        assertEquals("TextView \"Home\"\n      TextView \"Profile\"\n      TextView \"Food\"\n"
                + "      TextView \"Map\"\n      TextView \"Info\"", bottomBar(main));
        assertNotNull(StartApp.findText(main.findViewById(R.id.artists), "Northern Band"));
    }

    @Test
    public void sectionsTurningFoodOffLeaveNoFoodTab() throws Exception {
        // Set before launch, so the tabs are built while Food is already disabled.
        FirebaseDatabase.getInstance().getReference("sections/tabbar_food/enabled").setValue(false);

        Activity main = StartApp.launch();

        assertEquals("TextView \"Home\"\n      TextView \"Profile\"\n      TextView \"Map\"\n"
                + "      TextView \"Info\"", bottomBar(main));
    }

    @Test
    public void theWebPageShowsTheUrlOfItsExtra() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottomLogoWebViewActivity.class)
                .putExtra("URL", "https://example.org/partners");

        Activity page = StartApp.start(intent);

        assertEquals("https://example.org/partners", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
