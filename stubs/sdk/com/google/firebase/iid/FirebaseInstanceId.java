// Stand-in for firebase-iid's FirebaseInstanceId (com.google.firebase:firebase-iid): the served SDK gets the
// instance id and its push token from Google Play services and Firebase's servers, for a Firebase project whose
// API key this build does not have, so it refuses to start here. This one plays the device's push service: it
// issues this app install one id and token, kept in the app's preferences until deleteInstanceId drops them
// (the next getInstanceId then issues new ones, as a refreshed token). Only the members the app calls.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences store() {
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.iid.standin", Context.MODE_PRIVATE);
    }

    /** This install's id and push token, issued on the first call. */
    @NonNull
    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences store = store();
        String id = store.getString("id", null);
        String token = store.getString("token", null);
        if (id == null || token == null) {
            id = UUID.randomUUID().toString();
            token = UUID.randomUUID().toString();
            store.edit().putString("id", id).putString("token", token).apply();
        }
        final String issuedId = id;
        final String issuedToken = token;
        return Tasks.forResult(new InstanceIdResult() {
            @NonNull @Override public String getId() { return issuedId; }
            @NonNull @Override public String getToken() { return issuedToken; }
        });
    }

    /** Drops the id and its token. */
    public synchronized void deleteInstanceId() {
        store().edit().clear().apply();
    }
}
