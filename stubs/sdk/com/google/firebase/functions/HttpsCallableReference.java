// Stand-in for the Firebase Cloud Functions SDK (no registry serves it here): a callable function by name.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return Tasks.forException(new FirebaseFunctionsException("Unauthenticated call to " + name,
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null));
        }
        return Tasks.forException(new FirebaseFunctionsException("Cloud Function " + name + " is not reachable from this build",
                FirebaseFunctionsException.Code.UNAVAILABLE, null));
    }
}
