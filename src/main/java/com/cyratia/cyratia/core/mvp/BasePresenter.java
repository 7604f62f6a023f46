/*
 * Loads data for a view in up to two passes: init tries cached data first, and if that gives
 * nothing, handleCompletion calls init again to fetch from the API. The flags mDidAttemptCache and
 * mDidAttemptAPI record which pass has run between init and handleCompletion, and both are cleared
 * once data arrives and dataCompleted runs. Subclasses supply hasData, getData and dataCompleted.
 * attachView must come before init, or the first pass goes straight to the API.
 */
package com.cyratia.cyratia.core.mvp;

import android.os.Bundle;

import com.cyratia.cyratia.core.views.ui.IValidateable;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public abstract class BasePresenter<T extends IView> implements IPresenter<T>, Serializable {
    protected T mView;
    private boolean mDidAttemptAPI;
    private boolean mDidAttemptCache;

    public BasePresenter(Bundle bundle) {

    }

    public BasePresenter() {

    }

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void init() {
        // The API comes first when there is no view, when the user forced a refresh, or when the
        // cache pass already ran and left no data.
        boolean fetchAPIFirst = mView == null
                || mView.didUserForceRefresh() || (!hasData() && mDidAttemptCache);
        if (fetchAPIFirst) {
            mDidAttemptAPI = true;
        } else {
            mDidAttemptCache = true;
        }

        final long loadingStartMillis = System.currentTimeMillis();

        // If view is able, validate data.
        if (hasData() && !fetchAPIFirst) {
            if (hasData()) {
                // A view that is an IValidateable gets no completion call here; any other view
                // completes at once with the data it already has.
                if (!(mView instanceof IValidateable)) {
                    handleCompletion();
                }
            }
        } else {
            final boolean refresh = fetchAPIFirst;
            // Results arrive on the main thread. An error goes to onGetDataError instead of
            // completion, so load time is logged only on success.
            getData(refresh).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onGetDataError)
                    .doOnCompleted(this::onGetDataCompleted)
                    .doOnCompleted(() -> logLoadingTime(loadingStartMillis, refresh))
                    .subscribe(this::emptyOnNext, this::emptyOnError);
        }
    }

    /**
     * These handlers are empty because the side effects above do the work; passing an error
     * handler keeps RxJava from throwing OnErrorNotImplementedException.
     */
    private void emptyOnNext(Object data){
    }

    private void emptyOnError(Object error){
    }

    private void onGetDataCompleted() {
        handleCompletion();

    }

    private void onGetDataError(Object error) {
        if (error instanceof Throwable) {
            new Lumberjack().log(null, (Throwable) error, null, false, true);
        }
        if (error instanceof IOException) {
            if (mView != null) {
                mView.showError("CyraTia requires an internet connection and it looks like you\u2019re a little low right now.");
            }
        } else {
            //TODO - should remove this else statement if we actually want an error displayed when strange errors occur
            handleCompletion();
        }
    }

    private void logLoadingTime(long startTime, boolean didFetchFromApi) {
        Timber.d("Loading took " + (System.currentTimeMillis() - startTime) + "ms" + " using forceRefresh = " + didFetchFromApi);
    }

    public void handleCompletion() {
        if (mView == null) {
            Timber.d("***=> View is null ");
            return;
        }

        // Trace: a cache pass that finds no data sets only mDidAttemptCache, so init runs again
        // and now picks the API. If that pass also returns nothing, the next branch runs.
        if (!hasData() && !mDidAttemptAPI) {
            init();
        } else if (!hasData() && mDidAttemptAPI) {
            // The view is read again when the one-second timer fires, so a view detached in the
            // meantime is not finished.
            mView.showError("The specified item was not found.");

            // We delay the finish a bit so our message is at least readable...
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        Timber.d("No data - finishing view");
                        IView view = mView;
                        if (view != null) {
                            view.finishView();
                        }
                    });
        } else {
            // Reset so that a later init starts again with a cache pass.
            mDidAttemptAPI = false;
            mDidAttemptCache = false;
            dataCompleted();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
