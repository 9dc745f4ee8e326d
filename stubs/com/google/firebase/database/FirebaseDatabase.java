/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (a server; not served): the whole tree
 * is read once from a JSON file whose path is the system property "firebase.data" (default
 * stubs/firebase-data.json, relative to the working directory). References read and change that
 * tree in memory; value listeners get the current value at once, on the calling thread, and again
 * after each setValue that touches their path, until they are removed. A file that cannot be read
 * cancels every listener with a DatabaseError.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    public static final String DATA_PROPERTY = "firebase.data";
    public static final String DEFAULT_DATA = "stubs/firebase-data.json";

    private static final Object LOCK = new Object();
    private static final List<Registration> REGISTRATIONS = new ArrayList<>();
    private static FirebaseDatabase instance;
    private static boolean loaded;
    private static Map<String, Object> root;
    private static DatabaseError loadError;

    FirebaseDatabase() {
    }

    /** The one database of the process. */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    /** Drops the tree and all listeners, so the next read loads the data file again (for tests). */
    public static void reset() {
        synchronized (LOCK) {
            loaded = false;
            root = null;
            loadError = null;
            REGISTRATIONS.clear();
        }
    }

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        String file = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            Object tree = plain(JsonParser.parseReader(reader));
            // A file whose top level is not a JSON object leaves an empty tree here, whereas the
            // real database can hold a single plain value at its root.
            root = tree instanceof Map ? cast(tree) : new LinkedHashMap<>();
        } catch (Exception e) {
            loadError = new DatabaseError(DatabaseError.UNAVAILABLE, "cannot read " + file + ": " + e);
        }
    }

    /** JSON to plain values: maps, lists, String, Boolean, Long (whole numbers) or Double. */
    static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object value = plain(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : json.getAsJsonArray()) {
                list.add(plain(item));
            }
            return list.isEmpty() ? null : list;
        }
        if (json.getAsJsonPrimitive().isBoolean()) {
            return json.getAsBoolean();
        }
        if (json.getAsJsonPrimitive().isNumber()) {
            double number = json.getAsDouble();
            return number == Math.rint(number) && Math.abs(number) < 1e18 ? (Object) json.getAsLong() : (Object) number;
        }
        return json.getAsString();
    }

    /** A deep copy of the value at a path, or null. */
    static Object read(List<String> path) {
        synchronized (LOCK) {
            load();
            Object node = root;
            for (String key : path) {
                node = childOf(node, key);
            }
            return plain(DataSnapshot.GSON.toJsonTree(node));
        }
    }

    static Object childOf(Object node, String key) {
        if (node instanceof Map) {
            return ((Map<?, ?>) node).get(key);
        }
        if (node instanceof List && key.matches("\\d+")) {
            List<?> list = (List<?>) node;
            int index = Integer.parseInt(key);
            return index < list.size() ? list.get(index) : null;
        }
        return null;
    }

    /** Replaces the value at a path (null removes it) and tells the listeners above and below it. */
    static void write(List<String> path, Object value) {
        List<Registration> told = new ArrayList<>();
        synchronized (LOCK) {
            load();
            if (root == null) {
                root = new LinkedHashMap<>();
            }
            Map<String, Object> node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                // A list met on the way down is replaced by a map that holds only the new child,
                // so its other items are dropped; the real database treats list items as keyed
                // children and keeps them.
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = cast(next);
            }
            Object plainValue = plain(DataSnapshot.GSON.toJsonTree(value));
            if (path.isEmpty()) {
                // As with loading, a root value that is not a map empties the tree instead of
                // being stored.
                root = plainValue instanceof Map ? cast(plainValue) : new LinkedHashMap<>();
            } else if (plainValue == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), plainValue);
            }
            // Listeners on, above or below the path are told after every write, even when the
            // value did not change, whereas the real database raises no event for an unchanged
            // value.
            for (Registration registration : REGISTRATIONS) {
                if (startsWith(path, registration.path) || startsWith(registration.path, path)) {
                    told.add(registration);
                }
            }
        }
        for (Registration registration : told) {
            if (isRegistered(registration)) {
                deliver(registration.path, registration.listener);
            }
        }
    }

    static void addListener(List<String> path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener);
        if (!once) {
            synchronized (LOCK) {
                REGISTRATIONS.add(registration);
            }
        }
        deliver(path, listener);
    }

    static void removeListener(List<String> path, ValueEventListener listener) {
        synchronized (LOCK) {
            REGISTRATIONS.removeIf(r -> r.listener == listener && r.path.equals(path));
        }
    }

    private static boolean isRegistered(Registration registration) {
        synchronized (LOCK) {
            return REGISTRATIONS.contains(registration);
        }
    }

    private static void deliver(List<String> path, ValueEventListener listener) {
        Object value;
        DatabaseError error;
        synchronized (LOCK) {
            load();
            error = loadError;
            value = error == null ? read(path) : null;
        }
        if (error != null) {
            listener.onCancelled(error);
        } else {
            listener.onDataChange(new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value));
        }
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
