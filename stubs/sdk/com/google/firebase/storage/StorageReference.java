// Stand-in for the Firebase Storage SDK (no registry serves it here): one object path in a bucket.
package com.google.firebase.storage;

import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayInputStream;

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

    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes, @NonNull StorageMetadata metadata) {
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
            storage.metadata.put(path, metadata);
        }
        return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(bytes.length, metadata)));
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        synchronized (storage) {
            if (!storage.objects.containsKey(path)) return Tasks.forException(notFound());
        }
        return Tasks.forResult(Uri.parse("gs://" + storage.bucket + "/" + path));
    }

    @NonNull
    public StreamDownloadTask getStream() {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) return new StreamDownloadTask(Tasks.<StreamDownloadTask.TaskSnapshot>forException(notFound()));
        return new StreamDownloadTask(Tasks.forResult(new StreamDownloadTask.TaskSnapshot(new ByteArrayInputStream(bytes), bytes.length)));
    }

    private StorageException notFound() {
        return new StorageException("Object does not exist at location: gs://" + storage.bucket + "/" + path);
    }
}
