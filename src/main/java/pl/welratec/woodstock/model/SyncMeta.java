package pl.welratec.woodstock.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * The newest updated_at written so far for one synced Firebase node (the node name is the key), so
 * a later sync only writes rows that changed after it.
 */
@RealmClass
public class SyncMeta implements RealmModel {
    /**
     * The node name is the key, so each Firebase node has at most one row.
     */
    @PrimaryKey
    String name;
    /**
     * Compared with each row's updated_at, so it must use the same unit; a node with no row counts
     * as 0.
     */
    long updatedAt;

    public SyncMeta() {
    }

    public SyncMeta(String name, long updatedAt) {
        this.name = name;
        this.updatedAt = updatedAt;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
