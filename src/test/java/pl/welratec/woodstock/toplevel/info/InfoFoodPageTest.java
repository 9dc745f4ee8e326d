package pl.welratec.woodstock.toplevel.info;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.welratec.brave.R;
import pl.welratec.woodstock.StartApp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static pl.welratec.woodstock.toplevel.food.FoodFragmentTest.openTab;
import static pl.welratec.woodstock.toplevel.food.FoodFragmentTest.tap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InfoFoodPageTest {

    @After
    public void closeScreens() {
        StartApp.close();
    }

    @Test
    public void infoFoodPageListsSellersAndOpensTheTappedOne() throws Exception {
        View tab = openTab(StartApp.launch(), "Info", InfoFragment.class);
        assertNotNull(StartApp.findText(tab.findViewById(R.id.info_navigation_header), "Food"));
        View page = tab.findViewById(R.id.food_list);
        assertNotNull(StartApp.findText(page, "Festival Pizzeria"));

        tap(page, "Green Bowl");
        assertNull(StartApp.findText(tab, "Festival Pizzeria"));
        assertNotNull(StartApp.findText(tab.findViewById(R.id.food_details_navigation_header), "Green Bowl"));
        assertNotNull(StartApp.findText(tab, "Falafel"));
    }
}
