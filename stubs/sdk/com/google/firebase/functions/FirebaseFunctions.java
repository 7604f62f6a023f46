// Stand-in for the Firebase Cloud Functions SDK (no registry serves it here). The functions run in the stub
// server (HttpsCallableReference): UNAUTHENTICATED without a signed-in Firebase user, UNAVAILABLE without the
// server. Only the members this app calls.
package com.google.firebase.functions;

import androidx.annotation.NonNull;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    @NonNull
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    @NonNull
    public HttpsCallableReference getHttpsCallable(@NonNull String name) {
        return new HttpsCallableReference(name);
    }
}
