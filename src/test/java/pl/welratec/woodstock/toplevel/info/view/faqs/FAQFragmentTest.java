package pl.welratec.woodstock.toplevel.info.view.faqs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FAQFragmentTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    @Test
    public void gridItemsOpenTheirDetailsAndALinkItemOpensItsPage() throws Exception {
        Activity activity = StartApp.launch();
        View root = activity.getWindow().getDecorView();
        ((View) StartApp.findText(root, "Info").getParent()).performClick();
        StartApp.idle();
        View tab = (View) StartApp.findText(root, "FAQ").getParent();
        tab.performClick();
        StartApp.idle();
        View container = (View) tab.getParent().getParent().getParent().getParent().getParent();
        View grid = container.findViewById(R.id.faqs);
        String items = StartApp.dump(grid);
        assertTrue(items, items.indexOf("Tickets") < items.indexOf("Camping") && items.indexOf("Camping") < items.indexOf("Getting there"));

        ((View) StartApp.findText(grid, "Tickets").getParent()).performClick();
        StartApp.idle();
        assertEquals("Tickets", ((TextView) container.findViewById(R.id.faqName)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) container.findViewById(R.id.faqDescription)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data, page.data.contains("href=\"style.css\"") && page.data.contains("<p>Entry is free.</p>"));

        activity.onBackPressed();
        StartApp.idle();
        ((View) StartApp.findText(container, "Getting there").getParent()).performClick();
        StartApp.idle();
        WebView link = container.findViewById(R.id.faq_link_web_view);
        assertEquals("https://example.org/en/getting-there", shadowOf(link).getLastLoadedUrl());
    }
}
