/*
 * Opens a seller from the Food tab and reads its details: the header tabs, place, opening hours
 * and menu rows. The second test edits the seller in the in-memory Firebase database so its place,
 * hours and a description are missing, then checks those parts are hidden. After each test,
 * screens close and the database resets.
 */
package pl.welratec.woodstock.toplevel.food.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;
import pl.welratec.woodstock.toplevel.food.FoodFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static pl.welratec.woodstock.toplevel.food.FoodFragmentTest.openTab;
import static pl.welratec.woodstock.toplevel.food.FoodFragmentTest.tap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FoodDetailsFragmentTest {

    @After
    public void resetData() {
        StartApp.close();
        FirebaseDatabase.reset();
    }

    /**
     * Text of the first view with that id under root; it must be a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sellerShowsInfoAndMenuPages() throws Exception {
        View tab = openTab(StartApp.launch(), "Food", FoodFragment.class);
        tap(tab, "Festival Pizzeria");

        View header = tab.findViewById(R.id.food_details_navigation_header);
        assertNotNull(StartApp.findText(header, "Festival Pizzeria"));
        assertNotNull(StartApp.findText(header, "Food"));
        assertNotNull(StartApp.findText(header, "Menu"));
        assertEquals("Food court", text(tab, R.id.food_info_place));
        // Opening hours appear one day per line, joined by a newline.
        assertEquals("Thursday 12:00-02:00\nFriday 12:00-02:00", text(tab, R.id.food_info_opening_hours));

        RecyclerView menu = tab.findViewById(R.id.food_menu_list);
        // getChildCount counts laid-out rows, so it relies on both menu items fitting on the
        // screen.
        assertEquals(2, menu.getChildCount());
        View first = menu.getChildAt(0);
        assertEquals("Margherita", text(first, R.id.item_food_menu_name));
        assertEquals("Tomatoes, mozzarella", text(first, R.id.item_food_menu_description));
        assertEquals("25 zł", text(first, R.id.item_food_menu_price));
        assertEquals("Pepperoni", text(menu.getChildAt(1), R.id.item_food_menu_name));
        assertEquals("30 zł", text(menu.getChildAt(1), R.id.item_food_menu_price));
    }

    @Test
    public void sellerWithoutPlaceHoursOrDescriptionHidesThem() throws Exception {
        // The place becomes "nowhere", the hours are deleted and one menu item's English
        // description is emptied. Bumping updated_at makes the next sync take this seller again.
        FirebaseDatabase.getInstance().getReference("sellers/seller_vege/place").setValue("nowhere");
        FirebaseDatabase.getInstance().getReference("sellers/seller_vege/opening_hours").setValue(null);
        FirebaseDatabase.getInstance().getReference("sellers/seller_vege/menu/m1/description/en").setValue("");
        FirebaseDatabase.getInstance().getReference("sellers/seller_vege/updated_at").setValue(1790000000);
        View tab = openTab(StartApp.launch(), "Food", FoodFragment.class);
        tap(tab, "Green Bowl");

        assertNull(StartApp.findText(tab, "Place"));
        assertNull(StartApp.findText(tab, "Opening hours"));
        // findViewById returns the first description view in the tab, expected to be the edited
        // item's.
        assertEquals(View.GONE, tab.findViewById(R.id.item_food_menu_description).getVisibility());
        assertNotNull(StartApp.findText(tab, "Falafel"));
    }
}
