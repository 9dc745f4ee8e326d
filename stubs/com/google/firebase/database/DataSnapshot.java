/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (not served): the value at one path.
 * getValue() gives plain maps, lists, String, Boolean, Long or Double; getValue(type) maps it to a
 * class with gson, each field under its @PropertyName key (on the field, or on its getter or
 * setter), else under its own name. A field whose name another field claims through @PropertyName
 * is left out (e.g. a Realm list beside the Firebase map that fills it).
 */
package com.google.firebase.database;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(DataSnapshot::keyOf)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes attributes) {
                    try {
                        return isShadowed(attributes.getDeclaringClass().getDeclaredField(attributes.getName()));
                    } catch (NoSuchFieldException e) {
                        return false;
                    }
                }

                @Override
                public boolean shouldSkipClass(Class<?> type) {
                    return false;
                }
            })
            .create();

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /** Null when there is no value; a value that does not fit the class throws gson's JsonParseException. */
    public <T> T getValue(Class<T> type) {
        // Gson fills every field and needs no no-argument constructor; the real mapper uses public
        // fields and getters or setters, and requires one.
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), type);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                node = FirebaseDatabase.childOf(node, part);
                last = part;
            }
        }
        return new DataSnapshot(last, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : value instanceof List ? ((List<?>) value).size() : 0;
    }

    /** The children in the file's order; list items have their index as key. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
                }
            }
        }
        return Collections.unmodifiableList(children);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }

    /** The @PropertyName of the field or of its getter/setter, or null. */
    private static String explicitKey(Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        if (name != null) {
            return name.value();
        }
        String property = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
        for (Method method : field.getDeclaringClass().getDeclaredMethods()) {
            String methodName = method.getName();
            if ((methodName.equals("get" + property) || methodName.equals("set" + property) || methodName.equals("is" + property))
                    && method.isAnnotationPresent(PropertyName.class)) {
                return method.getAnnotation(PropertyName.class).value();
            }
        }
        return null;
    }

    static String keyOf(Field field) {
        String explicit = explicitKey(field);
        return explicit != null ? explicit : field.getName();
    }

    private static boolean isShadowed(Field field) {
        if (explicitKey(field) != null) {
            return false;
        }
        for (Class<?> type = field.getDeclaringClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field other : type.getDeclaredFields()) {
                if (!Modifier.isStatic(other.getModifiers()) && field.getName().equals(explicitKey(other))) {
                    return true;
                }
            }
        }
        return false;
    }
}
