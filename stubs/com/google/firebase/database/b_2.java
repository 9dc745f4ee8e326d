/* Short name of Firebase Realtime Database's DatabaseError (stand-in): c() is toException(). */
package com.google.firebase.database;

public class b_2 extends DatabaseError {
    b_2(DatabaseError error) {
        super(error.getCode(), error.getMessage());
    }

    public RuntimeException c() {
        return toException();
    }
}
