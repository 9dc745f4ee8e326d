/*
 * Stand-in for Realm (not served; its native library does not load on the JVM): an in-process
 * object store. Each file name holds one table (a list of objects) per model class. Stored objects
 * are deep copies of what is written; queries and findFirst return the stored objects themselves,
 * so setters on them change the store (inside a transaction, as in Realm); copyFromRealm returns
 * detached deep copies. Fields marked @Ignore and Map fields are not stored. Nothing is written to
 * disk: every process starts empty.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, List<RealmModel>>> FILES = new HashMap<>();
    private static final Map<String, Long> VERSIONS = new HashMap<>();
    /** Every stored object mapped to the tables of its file; guarded, like all data, by FILES. */
    private static final Map<Object, Map<Class<?>, List<RealmModel>>> MANAGED = new IdentityHashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static final AtomicLong CHANGES = new AtomicLong();
    private static Context context;

    private final Map<Class<?>, List<RealmModel>> tables;
    private boolean inTransaction;

    private Realm(Map<Class<?>, List<RealmModel>> tables) {
        this.tables = tables;
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    /** Opens the file named by the configuration; a higher schema version than before runs the migration. */
    public static Realm getInstance(RealmConfiguration config) {
        // The store is kept per file, in the app's files folder as Realm keeps it.
        String file = context == null ? config.name : new java.io.File(context.getFilesDir(), config.name).getPath();
        synchronized (FILES) {
            Map<Class<?>, List<RealmModel>> tables = FILES.get(file);
            if (tables == null) {
                FILES.put(file, tables = new HashMap<>());
                VERSIONS.put(file, config.schemaVersion);
            }
            long old = VERSIONS.get(file);
            // A lower version than the stored one opens here unchanged; Realm throws
            // IllegalArgumentException for it.
            if (old < config.schemaVersion) {
                if (config.migration != null) {
                    // Realm hands the migration a DynamicRealm whose schema describes the stored
                    // classes; here it gets a new schema unrelated to the tables.
                    config.migration.migrate(new DynamicRealm(new RealmSchema()), old, config.schemaVersion);
                }
                VERSIONS.put(file, config.schemaVersion);
            }
            return new Realm(tables);
        }
    }

    /** Write transactions are serialised across threads, as in Realm. */
    public void beginTransaction() {
        // No thread check here; Realm throws when an instance is used from a thread other than the
        // one that opened it.
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        CHANGES.incrementAndGet();
        WRITE.unlock();
    }

    /** Ends an open transaction (its writes stay, the stand-in has no rollback). */
    @Override
    public void close() {
        // The instance stays usable after close here; Realm throws IllegalStateException on any
        // later use.
        if (inTransaction) {
            inTransaction = false;
            WRITE.unlock();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /** Stores a copy; a stored row with the same @PrimaryKey (else "id") value is updated in place. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Realm throws IllegalArgumentException for a class without @PrimaryKey; here a field
        // named id serves instead.
        return store(object, "id");
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // A duplicate @PrimaryKey value updates the stored row here, where Realm throws
        // RealmPrimaryKeyConstraintException; null gives null rather than an exception.
        return store(object, null);
    }

    /** Detached deep copies. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> seen = new IdentityHashMap<>();
        synchronized (FILES) {
            for (E object : objects) {
                if (!MANAGED.containsKey(object)) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                copies.add((E) copy(object, null, seen, null));
            }
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E store(E object, String keyField) {
        checkWrite();
        synchronized (FILES) {
            CHANGES.incrementAndGet();
            return (E) copy(object, tables, new IdentityHashMap<>(), keyField);
        }
    }

    /** Rows of one table at this moment, in insertion order. */
    List<RealmModel> rows(Class<?> type) {
        synchronized (FILES) {
            List<RealmModel> table = tables.get(type);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    static long changes() {
        return CHANGES.get();
    }

    static boolean isManaged(Object object) {
        synchronized (FILES) {
            return MANAGED.containsKey(object);
        }
    }

    /** Removes a stored object and every link to it; an object that is not stored is skipped. */
    static void remove(Object object) {
        checkWrite();
        synchronized (FILES) {
            Map<Class<?>, List<RealmModel>> tables = MANAGED.remove(object);
            if (tables == null) {
                return;
            }
            CHANGES.incrementAndGet();
            tables.get(object.getClass()).removeIf(row -> row == object);
            try {
                for (List<RealmModel> table : tables.values()) {
                    for (RealmModel row : table) {
                        for (Field field : fields(row.getClass())) {
                            Object value = field.get(row);
                            if (value == object) {
                                field.set(row, null);
                            } else if (value instanceof RealmList) {
                                ((RealmList<?>) value).removeIf(item -> item == object);
                            }
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void checkWrite() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Deep copy of a model object, its linked objects and lists. With tables given, each copied
     * object is stored in its class's table (or updates the row whose keyField value matches).
     */
    private static Object copy(Object object, Map<Class<?>, List<RealmModel>> tables,
                               Map<Object, Object> seen, String keyField) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            list.managed = tables != null;
            for (Object item : (List<?>) object) {
                list.add(copy(item, tables, seen, null));
            }
            return list;
        }
        if (!(object instanceof RealmModel) || (tables != null && MANAGED.get(object) == tables)) {
            return object;
        }
        if (seen.containsKey(object)) {
            return seen.get(object);
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmModel copy = (RealmModel) constructor.newInstance();
            seen.put(object, copy);
            List<Field> fields = fields(object.getClass());
            for (Field field : fields) {
                field.set(copy, copy(field.get(object), tables, seen, null));
            }
            if (tables == null) {
                return copy;
            }
            List<RealmModel> table = tables.computeIfAbsent(object.getClass(), type -> new ArrayList<>());
            Field key = primaryKey(object.getClass(), keyField);
            for (RealmModel row : table) {
                if (key != null && same(key.get(row), key.get(copy))) {
                    for (Field field : fields) {
                        field.set(row, field.get(copy));
                    }
                    seen.put(object, row);
                    return row;
                }
            }
            table.add(copy);
            MANAGED.put(copy, tables);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /** The stored fields of a model class and its superclasses. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isAnnotationPresent(Ignore.class) && !Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> type, String fallback) {
        Field named = null;
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
            if (field.getName().equals(fallback)) {
                named = field;
            }
        }
        return named;
    }

    /** Reads a field, or a dotted path through linked objects, by reflection. */
    static Object read(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            Field found = null;
            for (Field field : fields(object.getClass())) {
                if (field.getName().equals(name)) {
                    found = field;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
            }
            try {
                object = found.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    /** Equality as a query sees it: whole numbers compare by value whatever their boxed type. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            Number x = (Number) a;
            Number y = (Number) b;
            return whole ? x.longValue() == y.longValue() : x.doubleValue() == y.doubleValue();
        }
        return Objects.equals(a, b);
    }
}
