// Stand-in for the Firebase Realtime Database SDK (no registry serves it here).
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
