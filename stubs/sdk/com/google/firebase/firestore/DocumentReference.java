// Stand-in for the Firebase Firestore SDK (no registry serves it here): one document of the in-memory store.
// set() and delete() are how documents get in and out of it.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, path + "/" + FirebaseFirestore.trim(collectionPath));
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        Object stored = FirebaseFirestore.MAPPER.toStored(data);
        if (!(stored instanceof Map)) return Tasks.forException(new IllegalArgumentException("A document must be a map or an object"));
        firestore.write(path, (Map<String, Object>) stored);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.read(path));
    }

    /** The listener hears the current state at once, then each change of this document. */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<DocumentSnapshot> listener) {
        final Object[] last = {new Object()};
        final boolean[] active = {true};
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                if (!active[0]) return;
                Map<String, Object> now = firestore.read(path);
                synchronized (last) {
                    if (Objects.equals(last[0], now)) return;
                    last[0] = now;
                }
                listener.onEvent(new DocumentSnapshot(DocumentReference.this, now), null);
            }
        };
        firestore.listeners.add(check);
        check.run();
        return new ListenerRegistration() {
            @Override
            public void remove() {
                active[0] = false;
                firestore.listeners.remove(check);
            }
        };
    }

    @Override
    public boolean equals(@Nullable Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
