// Stand-in for the Firebase Firestore SDK (no registry serves it here): one document of the stub server's store.
// set() and delete() are how documents get in and out of it.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.Backend;
import java.util.Map;
import java.util.Objects;

/**
 * A snapshot listener is never handed an error: when a read fails, that check returns without
 * calling onEvent, whereas Firestore passes a FirebaseFirestoreException to the listener.
 */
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
        return Tasks.call(Backend.CALLS, () -> new DocumentSnapshot(this, firestore.read(path)));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Task<Void> set(@NonNull Object data) {
        final Object stored = FirebaseFirestore.MAPPER.toStored(data);
        if (!(stored instanceof Map)) return Tasks.forException(new IllegalArgumentException("A document must be a map or an object"));
        return Tasks.call(Backend.CALLS, () -> {
            firestore.write(path, (Map<String, Object>) stored);
            return null;
        });
    }

    @NonNull
    public Task<Void> delete() {
        return Tasks.call(Backend.CALLS, () -> {
            firestore.write(path, null);
            return null;
        });
    }

    /** The listener hears the current state soon after, then each change of this document (on the main thread). */
    @NonNull
    public ListenerRegistration addSnapshotListener(@NonNull final EventListener<DocumentSnapshot> listener) {
        final Object[] last = {new Object()};
        final boolean[] active = {true};
        final Runnable check = new Runnable() {
            @Override
            public void run() {
                if (!active[0]) return;
                final Map<String, Object> now;
                try {
                    now = firestore.read(path);
                } catch (FirebaseFirestoreException e) {
                    return; // offline: heard again with the next change
                }
                synchronized (last) {
                    if (Objects.equals(last[0], now)) return;
                    last[0] = now;
                }
                Backend.onMain(() -> {
                    if (active[0]) listener.onEvent(new DocumentSnapshot(DocumentReference.this, now), null);
                });
            }
        };
        Backend.watch(check);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                active[0] = false;
                Backend.unwatch(check);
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
