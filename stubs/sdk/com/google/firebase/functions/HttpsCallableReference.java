// Stand-in for the Firebase Cloud Functions SDK (no registry serves it here): a callable function by name, run by
// the stub server (stubs/server/Firebase.java) as the signed-in Firebase user.
package com.google.firebase.functions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.standin.Backend;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** data: a map, list or plain value (the app passes maps); the answer's "result" becomes the result's data. */
    @NonNull
    public Task<HttpsCallableResult> call(@Nullable Object data) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return Tasks.forException(new FirebaseFunctionsException("Unauthenticated call to " + name,
                    FirebaseFunctionsException.Code.UNAUTHENTICATED, null));
        }
        final Map<String, Object> body = Collections.singletonMap("data", data);
        return Tasks.call(Backend.CALLS, () -> {
            try {
                Object answer = Backend.call("POST", "functions/" + Backend.encode(name), body);
                return new HttpsCallableResult(answer instanceof Map ? ((Map<?, ?>) answer).get("result") : null);
            } catch (Backend.Refused e) {
                FirebaseFunctionsException.Code code;
                try { code = FirebaseFunctionsException.Code.valueOf(e.code); } catch (IllegalArgumentException x) { code = FirebaseFunctionsException.Code.INTERNAL; }
                throw new FirebaseFunctionsException(String.valueOf(e.getMessage()), code, null);
            } catch (IOException e) {
                throw new FirebaseFunctionsException(String.valueOf(e.getMessage()), FirebaseFunctionsException.Code.UNAVAILABLE, null);
            }
        });
    }
}
