// Stand-in for the Firebase Storage SDK (no registry serves it here): one object path in a bucket, kept by the stub
// server (com.google.firebase.standin.Backend).
package com.google.firebase.storage;

import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.standin.Backend;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    private String location() {
        return "storage/" + Backend.encode(storage.bucket + "/" + path);
    }

    @NonNull
    public UploadTask putBytes(@NonNull final byte[] bytes, @NonNull final StorageMetadata metadata) {
        StringBuilder query = new StringBuilder("?contentType=").append(Uri.encode(String.valueOf(metadata.getContentType())));
        for (Map.Entry<String, String> e : metadata.custom.entrySet()) {
            query.append("&meta.").append(Uri.encode(e.getKey())).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        final String url = location() + query;
        return new UploadTask(Tasks.call(Backend.CALLS, () -> {
            try {
                Backend.raw("PUT", url, bytes, String.valueOf(metadata.getContentType()));
            } catch (IOException e) {
                throw new StorageException("Upload to gs://" + storage.bucket + "/" + path + " failed: " + e.getMessage());
            }
            return new UploadTask.TaskSnapshot(bytes.length, metadata);
        }));
    }

    /** The file's http address on the server, once it is there. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        return Tasks.call(Backend.CALLS, () -> {
            try {
                Backend.call("GET", location() + "?meta", null);
            } catch (IOException e) {
                throw notFound();
            }
            return Uri.parse(Backend.base() + location());
        });
    }

    @NonNull
    public StreamDownloadTask getStream() {
        return new StreamDownloadTask(Tasks.call(Backend.CALLS, () -> {
            byte[] bytes;
            try {
                // The whole object is read into memory before the snapshot's stream is made, while
                // the SDK hands the stream over as the bytes arrive.
                bytes = Backend.raw("GET", location(), null, null);
            } catch (IOException e) {
                throw notFound();
            }
            return new StreamDownloadTask.TaskSnapshot(new ByteArrayInputStream(bytes), bytes.length);
        }));
    }

    /**
     * Any I/O failure on a read, not only a missing object, ends up here, and the exception
     * carries no error code, unlike the SDK's StorageException.
     */
    private StorageException notFound() {
        return new StorageException("Object does not exist at location: gs://" + storage.bucket + "/" + path);
    }
}
