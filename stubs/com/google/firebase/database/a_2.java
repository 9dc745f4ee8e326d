/* Short name of Firebase Realtime Database's DataSnapshot (stand-in): a(type) is getValue(type). */
package com.google.firebase.database;

public class a_2 extends DataSnapshot {
    a_2(DataSnapshot snapshot) {
        super(snapshot.getKey(), snapshot.getValue());
    }

    public <T> T a(Class<T> type) {
        return getValue(type);
    }
}
