// Stand-in for the Firebase Realtime Database SDK (no registry serves it here): the JSON tree lives in the stub server
// (one tree for every database URL; com.google.firebase.standin.Backend), with the listeners attached to it. Only the
// members this app calls.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import com.google.firebase.standin.Backend;
import com.google.firebase.standin.BeanMapper;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    static final BeanMapper MAPPER = new BeanMapper(Exclude.class, PropertyName.class);

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance(@NonNull String url) {
        FirebaseDatabase db = INSTANCES.get(url);
        if (db == null) {
            db = new FirebaseDatabase();
            INSTANCES.put(url, db);
        }
        return db;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** The stored value at path (null when absent). */
    Object read(List<String> path) throws DatabaseException {
        // the client's own location: the stub server runs on this machine's clock, so no time offset from it
        if (path.equals(Arrays.asList(".info", "serverTimeOffset"))) return 0.0;
        try {
            return Backend.call("GET", "database/" + Backend.encode(String.join("/", path)), null);
        } catch (IOException e) {
            throw new DatabaseException("Firebase Database error: " + e.getMessage());
        }
    }

    /** Writes (or with null removes) the value at path; the server puts its time for ServerValue.TIMESTAMP. */
    void write(List<String> path, Object value) throws DatabaseException {
        try {
            Backend.call(value == null ? "DELETE" : "PUT", "database/" + Backend.encode(String.join("/", path)), value);
        } catch (IOException e) {
            throw new DatabaseException("Firebase Database error: " + e.getMessage());
        }
    }
}
