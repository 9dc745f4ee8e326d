/*
 * Writes sellers into FirebaseDatabase, reads the Home content from HomeDataSource in Polish, and
 * checks how sellers come out for the food page. Sellers are ordered by position, unknown places
 * and food types are dropped, removed menu items are dropped, and menu items follow their
 * positions. Posters can refer to a seller by id.
 */
package pl.welratec.woodstock.config.data;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.HomeContent;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeDataSourceTest {

    @After
    public void resetData() {
        // Runs after each test, so the sellers written below do not reach the next test.
        FirebaseDatabase.reset();
    }

    @Test
    public void sellersAreOrderedLocalizedAndCleanedForTheFoodPage() {
        DatabaseReference sellers = FirebaseDatabase.getInstance().getReference("sellers");
        // Position 0 is what puts seller_vege first, at getSellers().get(0), ahead of
        // seller_pizza.
        sellers.child("seller_vege").child("position").setValue(0);
        // The expected place is "", so this unrecognised place value is not passed through.
        sellers.child("seller_vege").child("place").setValue("nowhere");
        // This is an unknown food type key; pizza's tags still come out as only "Pizza".
        sellers.child("seller_pizza").child("food_types").child("ft_unknown").setValue(true);
        // Gives pizza's m1 item position 3; the asserts then expect Pepperoni before Margherita.
        sellers.child("seller_pizza").child("menu").child("m1").child("position").setValue(3);
        // With this item removed, vege's menu is expected to be an empty list.
        sellers.child("seller_vege").child("menu").child("m1").child("removed").setValue(true);
        // The sync takes a stored seller again only when its updated_at is newer than the last sync.
        sellers.child("seller_pizza").child("updated_at").setValue(1790000000);
        // Vege gets its own newer updated_at, so both sellers are taken again by the sync.
        sellers.child("seller_vege").child("updated_at").setValue(1790000001);

        // blockingFirst blocks until HomeDataSource emits its first HomeContent.
        HomeContent content = new HomeDataSource(RealmRepository.INSTANCE, Language.PL).observeHomeData().blockingFirst();

        HomeContent.Seller vege = content.getSellers().get(0);
        HomeContent.Seller pizza = content.getSellers().get(1);
        assertEquals("Zielona Miska", vege.getName());
        assertEquals("", vege.getPlace());
        assertEquals(Collections.emptyList(), vege.getMenu());
        assertEquals(Collections.singletonList("Pizza"), pizza.getTags());
        assertEquals("Pepperoni", pizza.getMenu().get(0).getName());
        assertEquals("Margherita", pizza.getMenu().get(1).getName());
        assertEquals("Pomidory, mozzarella", pizza.getMenu().get(1).getDescription());
        assertEquals("seller", content.getPosters().get(0).getReferenceType());
        assertEquals("seller_pizza", content.getPosters().get(0).getReferenceId());
    }
}
