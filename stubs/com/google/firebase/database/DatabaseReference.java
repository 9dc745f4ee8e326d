/* Stand-in for Firebase Realtime Database's DatabaseReference (not served): a path in the tree that FirebaseDatabase holds. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    final List<String> path;

    DatabaseReference(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : Arrays.asList(path.split("/"))) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        this.path = Collections.unmodifiableList(keys);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * No key check here; the real class rejects '.', '#', '$', '[' and ']'.
     */
    public DatabaseReference child(String childPath) {
        return new DatabaseReference(String.join("/", path) + "/" + childPath);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.removeListener(path, listener);
    }

    /** Plain values, maps, lists or model objects (written under their @PropertyName keys); null removes. */
    public void setValue(Object value) {
        FirebaseDatabase.write(path, value);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
