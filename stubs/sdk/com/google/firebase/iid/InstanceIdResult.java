// Stand-in for firebase-iid's InstanceIdResult (see FirebaseInstanceId here): an install's id and push token.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getId();

    @NonNull
    String getToken();
}
