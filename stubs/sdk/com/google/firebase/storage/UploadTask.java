// Stand-in for the Firebase Storage SDK (no registry serves it here): an upload (completed when returned).
package com.google.firebase.storage;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;

public class UploadTask extends DelegatingTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> inner) {
        super(inner);
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final StorageMetadata metadata;

        TaskSnapshot(long bytesTransferred, StorageMetadata metadata) {
            this.bytesTransferred = bytesTransferred;
            this.metadata = metadata;
        }

        /** The upload's failure, or null. */
        @Nullable
        public Exception getError() {
            return null;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        @Nullable
        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
