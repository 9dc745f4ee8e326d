/*
 * UI tests for the Info tab's FAQ page. The first test checks the grid order, that a plain item
 * opens a details screen whose description goes into a WebView with the asset folder as base, and
 * that a link item loads its address. The second deletes the link item after the grid has shown it
 * and checks that tapping it loads nothing and raises no unhandled Rx error. It also checks that
 * closing ends the load threads. RxJavaPlugins is reset after each test because the second test
 * installs its own error handler.
 */
package pl.welratec.woodstock.toplevel.info.view.faqs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.welratec.woodstock.toplevel.info.view.alerts.AlertsFragmentTest.openInfoPage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FAQFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
        FirebaseDatabase.reset();
        // Removes the collecting error handler, so it does not carry over into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void gridItemsOpenTheirDetailsAndALinkItemOpensItsPage() throws Exception {
        Activity activity = StartApp.launch();
        View container = openInfoPage(activity, "FAQ");
        View grid = container.findViewById(R.id.faqs);
        String items = StartApp.dump(grid);
        // Items must appear in this order in the grid's dump.
        assertTrue(items, items.indexOf("Tickets") < items.indexOf("Camping") && items.indexOf("Camping") < items.indexOf("Getting there"));

        ((View) StartApp.findText(grid, "Tickets").getParent()).performClick();
        StartApp.idle();
        assertEquals("Tickets", ((TextView) container.findViewById(R.id.faqName)).getText().toString());
        // Reads back the last loadDataWithBaseURL call, which shows what the description WebView
        // was given.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) container.findViewById(R.id.faqDescription)).getLastLoadDataWithBaseURL();
        // With the asset folder as base, the relative style.css link below resolves to a bundled
        // file.
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data, page.data.contains("href=\"style.css\"") && page.data.contains("<p>Entry is free.</p>"));

        // Back returns to the grid, so the next item can be tapped.
        activity.onBackPressed();
        StartApp.idle();
        ((View) StartApp.findText(container, "Getting there").getParent()).performClick();
        StartApp.idle();
        WebView link = container.findViewById(R.id.faq_link_web_view);
        assertEquals("https://example.org/en/getting-there", shadowOf(link).getLastLoadedUrl());
    }

    @Test
    public void aLinkItemRemovedWhileShownOpensAnEmptyPageAndClosingEndsTheLoadThreads() throws Exception {
        Drive.settle();
        // Baseline taken before launch, so every thread the FAQ page starts must be gone at the
        // end.
        long threads = Drive.backgroundThreads();
        // An error that no subscriber handles would end the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        Activity activity = StartApp.launch();
        View container = openInfoPage(activity, "FAQ");

        // The item is deleted after the grid has loaded, yet its title is still found below, so
        // the link page opens for an item that no longer exists.
        FirebaseDatabase.getInstance().getReference("faq/faq_link").setValue(null);
        Drive.settle();
        ((View) StartApp.findText(container, "Getting there").getParent()).performClick();
        Drive.settle();
        // No URL was ever loaded into the link WebView.
        assertNull(shadowOf((WebView) container.findViewById(R.id.faq_link_web_view)).getLastLoadedUrl());
        // An empty list means the missing item caused no error that went unhandled.
        assertEquals("[]", crashes.toString());

        activity.onBackPressed();
        // Back first closes the link page, then the app closes, so both pages' load threads must
        // end.
        StartApp.close();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }
}
