/*
 * Checks that toggling a favourite through FavoritesRepository marks the matching entertainment
 * date in RealmRepository and is emitted to subscribers of hasItem. The test builds real
 * presentations from Realm, subscribes, toggles on, then toggles off.
 */
package pl.welratec.woodstock.config.data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.welratec.woodstock.core.Language;
import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.Tag;
import pl.welratec.woodstock.model.EntertainmentPresentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoritesRepositoryTest {

    @Test
    public void togglingAFavouriteIsStoredAndEmitted() {
        RealmRepository realm = RealmRepository.INSTANCE;
        // Each blockingFirst waits for the first emission of its Realm observable. Only the first
        // presentation is used, so the list must not be empty or get(0) throws.
        List<EntertainmentPresentation> presentations = new EntertainmentMapper(realm, Language.EN).getPresentations(
                realm.observeAll(Entertainment.class).blockingFirst(), realm.observeAll(Genre.class).blockingFirst(),
                realm.observeAll(Floor.class).blockingFirst(), realm.observeAll(Tag.class).blockingFirst());
        EntertainmentPresentation first = presentations.get(0);
        List<Boolean> emitted = new java.util.ArrayList<>();
        // The expected "[false, true]" shows the subscriber first gets the current state,
        // unfavourited, before any change.
        FavoritesRepository.INSTANCE.hasItem(first.getId()).subscribe(emitted::add);

        FavoritesRepository.INSTANCE.onChanged(first, true, true);

        // The stored key joins the id and the session's ISO date with ":", for example
        // "e1:2027-07-29T20:00:00.000+02:00".
        assertTrue(realm.getEntertainmentsMap().get(first.getId() + ":" + first.getSession().getIsoDate()).isFavourite());
        assertEquals("[false, true]", emitted.toString());

        // Turning it off adds exactly one more value.
        FavoritesRepository.INSTANCE.onChanged(first, false, true);
        assertEquals("[false, true, false]", emitted.toString());
    }
}
