// Stand-in for the Firebase Storage SDK (no registry serves it here).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(String message) {
        super(message);
    }
}
