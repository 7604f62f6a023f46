// Stand-in for the Firebase Firestore SDK (no registry serves it here): the documents live in the stub server,
// keyed by their path (com.google.firebase.standin.Backend); listeners are told of every change. Only the members
// this app calls.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.firebase.Timestamp;
import com.google.firebase.standin.Backend;
import com.google.firebase.standin.BeanMapper;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    static final BeanMapper MAPPER = new BeanMapper(Exclude.class, PropertyName.class, Timestamp.class);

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

    /** Writes (or with null deletes) the document at documentPath. */
    void write(String documentPath, Map<String, Object> fields) throws FirebaseFirestoreException {
        try {
            Backend.call(fields == null ? "DELETE" : "PUT", "firestore/" + Backend.encode(documentPath), fields);
        } catch (IOException e) {
            throw unavailable(e);
        }
    }

    /** The document's fields, or null when there is none. */
    @SuppressWarnings("unchecked")
    Map<String, Object> read(String documentPath) throws FirebaseFirestoreException {
        try {
            return (Map<String, Object>) Backend.call("GET", "firestore/" + Backend.encode(documentPath), null);
        } catch (Backend.Refused e) {
            if (e.status == 404) return null;
            throw unavailable(e);
        } catch (IOException e) {
            throw unavailable(e);
        }
    }

    /** document path -> fields, for the documents directly in a collection. */
    @SuppressWarnings("unchecked")
    Map<String, Map<String, Object>> list(String collectionPath) throws FirebaseFirestoreException {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        try {
            Map<String, Object> answer = (Map<String, Object>) Backend.call("GET", "firestore/" + Backend.encode(collectionPath), null);
            for (Object d : (List<Object>) answer.get("documents")) {
                Map<String, Object> doc = (Map<String, Object>) d;
                out.put((String) doc.get("path"), (Map<String, Object>) doc.get("fields"));
            }
        } catch (IOException e) {
            throw unavailable(e);
        }
        return out;
    }

    private static FirebaseFirestoreException unavailable(IOException e) {
        FirebaseFirestoreException.Code code = e instanceof Backend.Refused && ((Backend.Refused) e).status == 403
                ? FirebaseFirestoreException.Code.PERMISSION_DENIED : FirebaseFirestoreException.Code.UNAVAILABLE;
        return new FirebaseFirestoreException(String.valueOf(e.getMessage()), code);
    }
}
