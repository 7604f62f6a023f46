// Stand-in for the Firebase Firestore SDK (no registry serves it here): how one document in a query result changed.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final DocumentSnapshot document;

    DocumentChange(Type type, DocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @NonNull
    public DocumentSnapshot getDocument() {
        return document;
    }
}
