/* Stand-in for Firebase Realtime Database's DatabaseError (not served): why a read failed (here: the data file could not be read). */
package com.google.firebase.database;

public class DatabaseError {
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public RuntimeException toException() {
        // A plain RuntimeException, where the real class gives a DatabaseException.
        return new RuntimeException("Firebase Database error: " + message);
    }
}
