// Stand-in for the Firebase Storage SDK (no registry serves it here): objects are kept by the stub server per bucket
// and served back (download URLs are the server's http URLs of the files). Only the members this app calls.
package com.google.firebase.storage;

import android.net.Uri;
import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /** url: "gs://bucket" (a trailing path is ignored). */
    @NonNull
    public static synchronized FirebaseStorage getInstance(@NonNull String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucket = uri.getHost();
        FirebaseStorage storage = INSTANCES.get(bucket);
        if (storage == null) {
            storage = new FirebaseStorage(bucket);
            INSTANCES.put(bucket, storage);
        }
        return storage;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    @NonNull
    public StorageReference getReferenceFromUrl(@NonNull String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || !bucket.equals(uri.getHost())) {
            throw new IllegalArgumentException("The supplied URL does not match this bucket: " + fullUrl);
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        return getReference().child(path);
    }
}
