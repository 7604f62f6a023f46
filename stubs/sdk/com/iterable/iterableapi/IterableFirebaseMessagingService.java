// Stand-in for the Iterable SDK's push hooks (not served here): Iterable is not part of this build, so it
// consumes no push (handleMessageReceived answers false) and has no token to refresh.
package com.iterable.iterableapi;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {
    public static boolean handleMessageReceived(@NonNull Context context, @NonNull RemoteMessage remoteMessage) {
        return false;
    }

    public static void handleTokenRefresh() {
    }
}
