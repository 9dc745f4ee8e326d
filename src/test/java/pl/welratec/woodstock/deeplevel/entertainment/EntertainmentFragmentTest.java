/*
 * Opens Northern Band's details from the Home artists gallery and checks the two pager pages. The
 * first shows title, tag chips, length, schedule, social links and the cancelled badge. The second
 * shows a description with a link and a play button. Tapping the details map overlay opens the map
 * detail. A cancelled flag written to Firebase must show the badge, and closing the details must
 * end their load thread.
 */
package pl.welratec.woodstock.deeplevel.entertainment;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.Drive;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EntertainmentFragmentTest {

    @After
    public void resetData() {
        // Closes activities before resetting the database, so the cancelled flag written by one
        // test reaches no other test.
        StartApp.close();
        FirebaseDatabase.reset();
    }

    /** Opens Northern Band by id from the Home artists gallery. */
    private static View openBand(Activity app) throws Exception {
        View root = app.getWindow().getDecorView();
        // The search is limited to the artists section. Drive.row gives the row, whose image opens
        // the details.
        Drive.row(StartApp.findText(app.findViewById(R.id.artists), "Northern Band")).findViewById(R.id.artist_image).performClick();
        Drive.settle();
        // Looked up from the decor view, because the pager is attached only after the click has
        // been handled.
        return root.findViewById(R.id.pager);
    }

    @Test
    public void detailsAndMorePagesShowTheEntertainment() throws Exception {
        Activity app = StartApp.launch();
        ViewPager pager = (ViewPager) openBand(app);
        Drive.settle();
        // The test takes child 0 as the details page and child 1 as the more page.
        View details = pager.getChildAt(0);
        assertEquals("Northern Band", ((TextView) details.findViewById(R.id.entertainment_title)).getText().toString());
        String chips = ((TextView) details.findViewById(R.id.entertainment_details_tags)).getText().toString();
        // The message is the whole chip text, which shows on failure. Both chips are looked for in
        // a single TextView.
        assertTrue(chips, chips.contains("Rock") && chips.contains("New"));
        assertEquals("90 minutes", ((TextView) details.findViewById(R.id.entertainment_details_length)).getText().toString());
        // Newlines become spaces so the multi-line schedule compares as one line, which explains
        // the trailing space.
        assertEquals("MAIN STAGE 18:00 THURSDAY 29/07 ",
                ((TextView) details.findViewById(R.id.entertainment_details_schedule_info)).getText().toString().replace('\n', ' '));
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.entertainment_details_social_container)).getChildCount());
        assertEquals(View.GONE, details.findViewById(R.id.header_detail_cancelled).getVisibility());

        View more = pager.getChildAt(1);
        TextView description = more.findViewById(R.id.entertainment_description);
        assertEquals("A rock band from Gdańsk.", description.getText().toString().trim());
        // The description is Spanned text, and its first URLSpan carries the link.
        assertEquals("https://example.org/en", ((Spanned) description.getText()).getSpans(0, description.length(), URLSpan.class)[0].getURL());
        assertEquals(View.VISIBLE, more.findViewById(R.id.play).getVisibility());

        details.findViewById(R.id.clickable_overlay).performClick();
        Drive.settle();
        assertNotNull(app.getWindow().getDecorView().findViewById(R.id.map_detail_header));
    }

    @Test
    public void cancelledEntertainmentShowsTheBadge() throws Exception {
        FirebaseDatabase.getInstance().getReference("entertainments/e1/canceled").setValue(true);
        // The updated_at write is needed so the sync takes the stored e1 again with canceled set.
        FirebaseDatabase.getInstance().getReference("entertainments/e1/updated_at").setValue(1790000000);
        Activity app = StartApp.launch();
        View details = ((ViewPager) openBand(app)).getChildAt(0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.header_detail_cancelled).getVisibility());
    }

    @Test
    public void closingTheScreenEndsItsLoadThread() throws Exception {
        Activity app = StartApp.launch();
        Drive.settle();
        // The baseline is taken with Home settled, before the details open.
        long threads = Drive.backgroundThreads();
        openBand(app);
        // Back is pressed while the details are shown, and the thread count must return to the
        // baseline.
        app.onBackPressed();
        Drive.settle();
        assertEquals(threads, Drive.backgroundThreads());
    }
}
