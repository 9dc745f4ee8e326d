/* Short name of Firebase Realtime Database's FirebaseDatabase (stand-in): a(path) is getReference(path). */
package com.google.firebase.database;

public class f extends FirebaseDatabase {
    f() {
    }

    public d_2 a(String path) {
        return new d_2(path);
    }
}
