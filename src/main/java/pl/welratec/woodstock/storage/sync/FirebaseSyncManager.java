/*
 * Mirrors each Firebase node listed in NODES into Realm rows of its model class. syncAll attaches
 * one value listener per node; each delivered snapshot runs sync, which writes changed rows,
 * deletes rows marked removed or absent from the snapshot, and records the newest updated_at seen
 * in that node's SyncMeta. dispose detaches the listeners, after which syncAll can attach them
 * again.
 */
package pl.welratec.woodstock.storage.sync;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.welratec.woodstock.core.RealmManager;
import pl.welratec.woodstock.db.entity.Seller;
import pl.welratec.woodstock.model.BannerItem;
import pl.welratec.woodstock.model.Category;
import pl.welratec.woodstock.model.Entertainment;
import pl.welratec.woodstock.model.Event;
import pl.welratec.woodstock.model.Floor;
import pl.welratec.woodstock.model.Genre;
import pl.welratec.woodstock.model.InfoItem;
import pl.welratec.woodstock.model.Layer;
import pl.welratec.woodstock.model.MenuItem2;
import pl.welratec.woodstock.model.NamedItem;
import pl.welratec.woodstock.model.Poster;
import pl.welratec.woodstock.model.Product;
import pl.welratec.woodstock.model.Resource;
import pl.welratec.woodstock.model.Section;
import pl.welratec.woodstock.model.SyncMeta;
import pl.welratec.woodstock.model.Syncable;
import pl.welratec.woodstock.model.Tag;

/**
 * Keeps Realm in step with the Firebase tree: one value listener per node, each child of a node is
 * one row (its key is the row id). A row is written when it is new or its updated_at is newer than
 * the node's last sync (SyncMeta); a row marked removed, or gone from the node, is deleted with its
 * relations.
 */
public final class FirebaseSyncManager {
    public static final FirebaseSyncManager INSTANCE = new FirebaseSyncManager();

    private static final String TAG = "FirebaseSyncManager";

    /**
     * Firebase node name to the model stored from its children.
     */
    private static final Map<String, Class<? extends Syncable>> NODES = new LinkedHashMap<>();

    static {
        // Insertion order is kept, so listeners are attached node by node in this order.
        NODES.put("entertainments", Entertainment.class);
        NODES.put("genres", Genre.class);
        NODES.put("tags", Tag.class);
        NODES.put("places", Floor.class);
        NODES.put("layers", Layer.class);
        NODES.put("banners", BannerItem.class);
        NODES.put("posters", Poster.class);
        NODES.put("news", Event.class);
        NODES.put("faq", MenuItem2.class);
        NODES.put("info", InfoItem.class);
        NODES.put("categories", Category.class);
        NODES.put("products", Product.class);
        NODES.put("sellers", Seller.class);
        NODES.put("food_types", NamedItem.class);
        NODES.put("sponsors", Section.class);
        NODES.put("social_media", Resource.class);
    }

    /**
     * Filled by syncAll and emptied by dispose; being non-empty is what marks the manager as
     * listening.
     */
    private final Map<DatabaseReference, ValueEventListener> listeners = new LinkedHashMap<>();

    private FirebaseSyncManager() {
    }

    /**
     * Starts listening to every node; each node is synced at once with its current value and again
     * whenever it changes. Calling it again while listening does nothing.
     */
    public synchronized void syncAll() {
        if (!listeners.isEmpty()) {
            return;
        }
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Each listener captures its own entry, so a snapshot is synced with the node name and
        // model of the reference it came from.
        for (final Map.Entry<String, Class<? extends Syncable>> node : NODES.entrySet()) {
            DatabaseReference reference = database.getReference(node.getKey());
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    sync(node.getKey(), node.getValue(), snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.w(TAG, "Sync of " + node.getKey() + " cancelled: " + error.getMessage());
                }
            };
            listeners.put(reference, listener);
            reference.addValueEventListener(listener);
        }
    }

    /**
     * Stops listening; what is stored stays.
     */
    public synchronized void dispose() {
        for (Map.Entry<DatabaseReference, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
        listeners.clear();
    }

    private <T extends Syncable> void sync(String node, Class<T> type, DataSnapshot snapshot) {
        // Each sync opens its own Realm instance, closed in finally whatever happens.
        Realm realm = RealmManager.getRealm();
        try {
            realm.beginTransaction();
            SyncMeta meta = realm.where(SyncMeta.class).equalTo("name", node).findFirst();
            // A node with no SyncMeta has never synced; lastSync 0 lets every row with a positive
            // updated_at through.
            long lastSync = meta != null ? meta.getUpdatedAt() : 0L;
            long newest = lastSync;
            Set<String> ids = new HashSet<>();

            for (DataSnapshot child : snapshot.getChildren()) {
                // The key is recorded before parsing, so a row that fails to map is not deleted by
                // the sweep below.
                ids.add(child.getKey());
                T item;
                try {
                    item = child.getValue(type);
                } catch (RuntimeException e) {
                    // A row that does not map is skipped; any stored copy stays.
                    Log.w(TAG, "Cannot read " + node + "/" + child.getKey() + ": " + e);
                    continue;
                }
                // The id comes from the child key, not from the row's value.
                item.setId(child.getKey());
                // newest also counts rows that are skipped or removed, so the next sync compares
                // against the highest updated_at seen.
                newest = Math.max(newest, item.getUpdatedAt());
                T stored = realm.where(type).equalTo("id", child.getKey()).findFirst();
                // A stored row not newer than the last sync is left alone: with lastSync 100, a
                // stored row at 90 is skipped and one at 150 is rewritten. Rows not stored yet go
                // on regardless of their time.
                if (stored != null && item.getUpdatedAt() <= lastSync) {
                    continue;
                }
                if (stored != null) {
                    // Old relations go first, whether the row is then replaced or deleted.
                    stored.deleteRelations();
                    if (item.isRemoved()) {
                        RealmObject.deleteFromRealm(stored);
                    }
                }
                // A removed item that was never stored is simply not written.
                if (!item.isRemoved()) {
                    item.copyToRealmOrUpdate(realm);
                }
            }

            // Rows whose id is absent from the snapshot are deleted, so an empty node clears the
            // whole table. The results are copied to a list first so deletions do not change the
            // collection being walked.
            for (T stored : new ArrayList<>(realm.where(type).findAll())) {
                if (!ids.contains(stored.getId())) {
                    stored.deleteRelations();
                    RealmObject.deleteFromRealm(stored);
                }
            }

            // The first sync of a node creates its SyncMeta; later ones move its time forward, or
            // keep it when no row is newer.
            if (meta == null) {
                realm.copyToRealmOrUpdate(new SyncMeta(node, newest));
            } else {
                meta.setUpdatedAt(newest);
            }
            realm.commitTransaction();
        } catch (RuntimeException e) {
            // A failure is only logged; the next change of the node runs sync again.
            Log.e(TAG, "Sync of " + node + " failed", e);
        } finally {
            realm.close();
        }
    }
}
