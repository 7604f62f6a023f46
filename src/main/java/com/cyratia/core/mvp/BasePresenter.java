/*
 * Runs a presenter's load cycle. init picks a retrieval mode from the view's state and then either
 * completes at once from data it already has or subscribes to getData. handleCompletion then
 * retries, shows a not-found error and closes the view, or calls dataCompleted. The flags
 * mDidAttemptAPI and mDidAttemptCache carry state between the two methods, so an empty cache pass
 * leads to one forced API pass. attachView must run before init for the view to steer the mode,
 * and every view call here checks for a detached view first.
 */
package com.cyratia.core.mvp;

import android.os.Bundle;
import android.util.Log;

import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.core.views.ui.IValidateable;
import com.cyratia.lumberjack.Lumberjack;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BasePresenter<T extends IView> implements IPresenter<T>, Serializable {

    private final String TAG = getClass().getSimpleName();

    protected T mView;

    private boolean mDidAttemptAPI;
    private boolean mDidAttemptCache;

    public BasePresenter() {
    }

    @SuppressWarnings("unused")
    public BasePresenter(final Bundle extras) {

    }

    @Override
    public void attachView(final T view) {
        mView = view;
    }

    @Override
    public void init() {
        DataServiceType retrievalMode;

        if (mView != null) {
            // Forces the API when the user asked for a refresh, or when a cache pass already ran
            // and found nothing, so the retry after a cache miss skips the cache.
            final boolean forceRefreshDueToUserRequest = mView.didUserForceRefresh() || (!hasData() && mDidAttemptCache);

            if (forceRefreshDueToUserRequest) {
                retrievalMode = DataServiceType.FORCE_API;
            } else {
                // IValidateable views take WATERFALL unless an activity result changed their data.
                if (mView instanceof IValidateable && !mView.wasActivityResultUpdated()) {
                    retrievalMode = DataServiceType.WATERFALL;
                } else {
                    if (mView.wasActivityResultUpdated()) {
                        retrievalMode = DataServiceType.FORCE_API;
                    } else {
                        // When the app was in the background, HYBRID is used instead of WATERFALL.
                        retrievalMode = CoreApplication.Companion.getInstance().wasAppInBackground() ? DataServiceType.HYBRID : DataServiceType.WATERFALL;
                    }
                }
            }
        } else {
            // With no view attached there is no state to consult, so the API is forced.
            retrievalMode = DataServiceType.FORCE_API;
        }

        // Every mode except WATERFALL counts as an API attempt, and handleCompletion reads these
        // flags to decide whether to retry.
        if (retrievalMode != DataServiceType.WATERFALL) {
            mDidAttemptAPI = true;
        } else {
            mDidAttemptCache = true;
        }

        final DataServiceType finalMode = retrievalMode;

        long startTime = System.currentTimeMillis();

        // Existing data with WATERFALL skips the fetch. For IValidateable views handleCompletion
        // is not called here, so dataCompleted does not run for them on this path.
        if (hasData() && retrievalMode == DataServiceType.WATERFALL) {
            if (hasData() && !(mView instanceof IValidateable)) {
                handleCompletion();
            }
        } else {
            // observeOn puts the error and completion callbacks on the main thread. The empty
            // subscriber handlers stop RxJava from raising OnErrorNotImplementedException for
            // errors that doOnError already handles.
            getData(retrievalMode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onGetDataError)
                .doOnCompleted(this::onGetDataCompleted)
                .doOnCompleted(() -> logLoadingTime(startTime, finalMode))
                .subscribe(this::emptyOnNext, this::emptyOnError);
        }
    }

    @SuppressWarnings({"unchecked", "unused"})
    private void emptyOnNext(final Object obj) {
        //Deliberately Empty
    }

    @SuppressWarnings({"unchecked", "unused"})
    private void emptyOnError(final Object obj) {
        //Deliberately Empty
    }

    private void onGetDataCompleted() {
        handleCompletion();
    }

    /**
     * An IOException shows the no-connection message and skips handleCompletion, so the attempt
     * flags stay set. Any other error is treated as a completion.
     */
    private void onGetDataError(final Object error) {
        if (error instanceof Throwable) {
            new Lumberjack().log(null, (Throwable) error, null, false, true);
        }

        if ((error instanceof IOException)) {
            if (mView != null) {
                mView.showError(CoreApplication.Companion.getResources().getString(R.string.global_error_no_connection_without_ptr));
            }
        } else {
            handleCompletion();
        }
    }

    private void logLoadingTime(long startTime, DataServiceType retrievalMode) {
        long endTime = System.currentTimeMillis();
        long duration = (endTime - startTime);
        Log.d(TAG, "Loading took " + duration + "ms using dataservice: " + retrievalMode);
    }

    /**
     * Example with no data, WATERFALL chosen: handleCompletion sees no data and no API attempt, so
     * it calls init again. That call forces the API because mDidAttemptCache is set. If the second
     * pass also has no data, the error is shown and the view finishes.
     */
    public void handleCompletion() {
        if (mView != null) {
            if (!hasData() && !mDidAttemptAPI) {
                init();
            } else {
                if (!hasData() && mDidAttemptAPI) {
                    mView.showError("The specified item was not found.");
                    // The one-second delay lets the error stay visible, and mView is checked again
                    // because the view may detach during the wait.
                    Observable
                        .timer(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            Log.d(TAG, "No data - finishing view");
                            if (mView != null) {
                                mView.finishView();
                            }
                        });
                } else {
                    // Both flags are cleared only on success, so the next init starts a fresh
                    // cycle.
                    mDidAttemptAPI = false;
                    mDidAttemptCache = false;
                    dataCompleted();
                }
            }
        } else {
            Log.d(TAG, "***=> View is null ");
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
