// Stand-in for the Firebase Auth SDK (no registry serves it here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
