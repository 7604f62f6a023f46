// Stand-in for the Firebase Realtime Database SDK (no registry serves it here): a location in the stub server's
// tree.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.Backend;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The priority passed to setValue is dropped, where Firebase keeps it with the value, and each
 * write is a single call on Backend.CALLS whose Task fails with a DatabaseException when the stub
 * server can't be reached, where Firebase would keep the write pending while offline.
 */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, Collections.unmodifiableList(new ArrayList<>(path)));
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (part.matches(".*[.#$\\[\\]].*") && !(p.isEmpty() && part.equals(".info"))) throw new DatabaseException("Invalid Firebase Database path: " + pathString);
            p.add(part);
        }
        return new DatabaseReference(db, p);
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    @NonNull
    public DatabaseReference push() {
        return child(nextPushId());
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        final Object stored = FirebaseDatabase.MAPPER.toStored(value);
        return Tasks.call(Backend.CALLS, () -> {
            db.write(path, stored);
            return null;
        });
    }

    /** The priority is not kept by this stand-in. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value, @Nullable Object priority) {
        return setValue(value);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameMillis = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder id = new StringBuilder(20).append(time);
        if (!sameMillis) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id.append(PUSH_CHARS.charAt(lastRandom[i]));
        return id.toString();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
