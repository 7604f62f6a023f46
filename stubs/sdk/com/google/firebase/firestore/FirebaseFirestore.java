// Stand-in for the Firebase Firestore SDK (no registry serves it here): the documents live in memory, keyed by
// their path; listeners are told of every change. Only the members this app calls.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.Timestamp;
import com.google.firebase.standin.BeanMapper;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final BeanMapper MAPPER = new BeanMapper(Exclude.class, PropertyName.class, Timestamp.class);

    /** document path -> fields */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private FirebaseFirestore() {
    }

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    void write(String documentPath, Map<String, Object> fields) {
        synchronized (this) {
            if (fields == null) documents.remove(documentPath); else documents.put(documentPath, fields);
        }
        for (Runnable l : listeners) l.run();
    }

    synchronized Map<String, Object> read(String documentPath) {
        return documents.get(documentPath);
    }
}
