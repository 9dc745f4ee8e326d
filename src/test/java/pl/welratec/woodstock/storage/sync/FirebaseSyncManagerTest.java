/*
 * Checks that the app start copied the entertainments from the Firebase database into Realm, and
 * that a row deleted remotely is gone from Realm after the next sync. storedIds takes the first
 * emission of Realm's observable, so the order compared is the stored order.
 */
package pl.welratec.woodstock.storage.sync;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import pl.welratec.woodstock.data.repository.RealmRepository;
import pl.welratec.woodstock.model.Entertainment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FirebaseSyncManagerTest {

    private static List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        for (Entertainment entertainment : RealmRepository.INSTANCE.observeAll(Entertainment.class).blockingFirst()) {
            ids.add(entertainment.getId());
        }
        return ids;
    }

    @Test
    public void appStartFillsRealmAndTheNextSyncDropsARemovedRow() {
        // App.onCreate has run syncAll() on the default data file.
        assertEquals("[e1, e2, e3]", storedIds().toString());

        // Writing null deletes the e2 node. The next assertion expects Realm to have dropped e2 by
        // the time setValue returns.
        FirebaseDatabase.getInstance().getReference("entertainments/e2").setValue(null);

        assertEquals("[e1, e3]", storedIds().toString());
        // Resetting restores the default data for later tests.
        FirebaseDatabase.reset();
    }
}
