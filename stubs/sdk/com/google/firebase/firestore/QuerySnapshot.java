// Stand-in for the Firebase Firestore SDK (no registry serves it here): the documents of a query result, and how they
// changed since the listener's previous snapshot.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    @NonNull
    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    @NonNull
    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }
}
