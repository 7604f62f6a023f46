// Stand-in for the Firebase Auth SDK (no registry serves it here): signs in with a custom token that the stub server
// issued (GET generate_firebase_token) and checks (POST /firebase/auth/sign_in), keeps the current user and its
// token for the other stand-ins' calls, and tells the auth-state listeners. Only the members this app calls.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.standin.Backend;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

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

    /** The server names the token's user; a token it did not issue (or an expired one) fails the task. */
    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull final String token) {
        return Tasks.call(Backend.CALLS, () -> {
            Object answer;
            try {
                answer = Backend.call("POST", "auth/sign_in", Collections.singletonMap("token", token));
            } catch (Backend.Refused e) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                        "The custom token format is incorrect. Please check the documentation.");
            } catch (IOException e) {
                throw new FirebaseNetworkException(String.valueOf(e.getMessage()));
            }
            FirebaseUser user = new FirebaseUser(String.valueOf(((Map<?, ?>) answer).get("uid")), System.currentTimeMillis());
            Backend.idToken = token;
            currentUser = user;
            notifyListeners();
            return new AuthResult(user);
        });
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            Backend.idToken = null;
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
