/* Short name of Firebase Realtime Database's DatabaseReference (stand-in): a(listener) is addValueEventListener, b(listener) is removeEventListener. */
package com.google.firebase.database;

public class d_2 extends DatabaseReference {
    d_2(String path) {
        super(path);
    }

    public m a(m listener) {
        addValueEventListener(listener);
        return listener;
    }

    public void b(m listener) {
        removeEventListener(listener);
    }
}
