// Stand-in for the Firebase Auth SDK (no registry serves it here): the signed-in user.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {
    private final String uid;
    private final FirebaseUserMetadata metadata;

    FirebaseUser(String uid, long signInTime) {
        this.uid = uid;
        this.metadata = new FirebaseUserMetadata(signInTime);
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }
}
