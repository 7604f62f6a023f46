// Stand-in for the Firebase Storage SDK (no registry serves it here): a Task that hands everything to another Task
// (the SDK's upload and download tasks are Tasks of their snapshots).
package com.google.firebase.storage;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * The SDK's upload and download tasks extend StorageTask, which also offers pause, resume, cancel
 * and progress listeners; a task built on this class offers none of them and only mirrors the
 * completion, result and listeners of the wrapped task.
 */
abstract class DelegatingTask<T> extends Task<T> {
    private final Task<T> inner;

    DelegatingTask(Task<T> inner) {
        this.inner = inner;
    }

    @NonNull @Override public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> l) { inner.addOnCompleteListener(t -> l.onComplete(this)); return this; }
    @NonNull @Override public Task<T> addOnCompleteListener(@NonNull Activity a, @NonNull OnCompleteListener<T> l) { inner.addOnCompleteListener(a, t -> l.onComplete(this)); return this; }
    @NonNull @Override public Task<T> addOnCompleteListener(@NonNull Executor e, @NonNull OnCompleteListener<T> l) { inner.addOnCompleteListener(e, t -> l.onComplete(this)); return this; }
    @NonNull @Override public Task<T> addOnFailureListener(@NonNull OnFailureListener l) { inner.addOnFailureListener(l); return this; }
    @NonNull @Override public Task<T> addOnFailureListener(@NonNull Activity a, @NonNull OnFailureListener l) { inner.addOnFailureListener(a, l); return this; }
    @NonNull @Override public Task<T> addOnFailureListener(@NonNull Executor e, @NonNull OnFailureListener l) { inner.addOnFailureListener(e, l); return this; }
    @NonNull @Override public Task<T> addOnSuccessListener(@NonNull OnSuccessListener<? super T> l) { inner.addOnSuccessListener(l); return this; }
    @NonNull @Override public Task<T> addOnSuccessListener(@NonNull Activity a, @NonNull OnSuccessListener<? super T> l) { inner.addOnSuccessListener(a, l); return this; }
    @NonNull @Override public Task<T> addOnSuccessListener(@NonNull Executor e, @NonNull OnSuccessListener<? super T> l) { inner.addOnSuccessListener(e, l); return this; }
    @NonNull @Override public Task<T> addOnCanceledListener(@NonNull Executor e, @NonNull OnCanceledListener l) { inner.addOnCanceledListener(e, l); return this; }
    @Nullable @Override public Exception getException() { return inner.getException(); }
    @Override public T getResult() { return inner.getResult(); }
    @Override public <X extends Throwable> T getResult(@NonNull Class<X> c) throws X { return inner.getResult(c); }
    @Override public boolean isCanceled() { return inner.isCanceled(); }
    @Override public boolean isComplete() { return inner.isComplete(); }
    @Override public boolean isSuccessful() { return inner.isSuccessful(); }
}
