// Stand-in for the Firebase Auth SDK (no registry serves it here): signs in locally with a custom token (a JWT
// whose "uid" claim names the user), keeps the current user and tells the auth-state listeners. Only the
// members this app calls.
package com.google.firebase.auth;

import android.util.Base64;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @Nullable
    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    /** Reads the uid from the token's payload; a token that is not such a JWT fails the task. */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        String uid;
        try {
            String[] parts = token.split("\\.");
            if (parts.length < 2) throw new IllegalArgumentException("not a JWT");
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            uid = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("uid", "");
            if (uid.isEmpty()) throw new IllegalArgumentException("no uid claim");
        } catch (Exception e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token format is incorrect. Please check the documentation."));
        }
        FirebaseUser user = new FirebaseUser(uid, System.currentTimeMillis());
        currentUser = user;
        notifyListeners();
        return Tasks.<AuthResult>forResult(new AuthResult(user));
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyListeners();
        }
    }

    /** Like the SDK, a new listener is told the current state once. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    private void notifyListeners() {
        for (AuthStateListener l : listeners) l.onAuthStateChanged(this);
    }
}
