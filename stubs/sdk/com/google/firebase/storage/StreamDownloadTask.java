// Stand-in for the Firebase Storage SDK (no registry serves it here): a download as a stream.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import java.io.InputStream;

public class StreamDownloadTask extends DelegatingTask<StreamDownloadTask.TaskSnapshot> {
    StreamDownloadTask(Task<TaskSnapshot> inner) {
        super(inner);
    }

    public static class TaskSnapshot {
        private final InputStream stream;
        private final long totalByteCount;

        TaskSnapshot(InputStream stream, long totalByteCount) {
            this.stream = stream;
            this.totalByteCount = totalByteCount;
        }

        @NonNull
        public InputStream getStream() {
            return stream;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
