/* Short name of Firebase Realtime Database's ValueEventListener (stand-in): a(snapshot) is onDataChange, a(error) is onCancelled. */
package com.google.firebase.database;

public interface m extends ValueEventListener {
    void a(a_2 snapshot);

    void a(b_2 error);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        a(new a_2(snapshot));
    }

    @Override
    default void onCancelled(DatabaseError error) {
        a(new b_2(error));
    }
}
