package com.cyratia.core.controllers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.BadRequestEvent;
import com.cyratia.core.events.DeleteFailedEvent;
import com.cyratia.core.events.GoneEvent;
import com.cyratia.core.events.NotFoundEvent;
import com.cyratia.core.events.TimeOutEvent;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.events.VersionOutOfDateEvent;
import com.cyratia.core.managers.DataManager;
import com.cyratia.core.models.LiveVersion;
import com.cyratia.core.utils.Notify;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A controller that provides support for working with the event bus
 * and subscribing to Observables from within the main thread.
 */
@Deprecated
public abstract class EventBusController extends Controller {

    /**
     * Read in onActivityResult(); it must keep the same value as
     * ArgConstants.EXTRA_INTENT_MESSAGE.
     */
    public static final String EXTRA_INTENT_MESSAGE = "extra_intent_message";

    /**
     * Value is in milliseconds, so the default finish delay is 3 seconds.
     */
    private static final long FINISH_TIMER_DELAY = 3000L;

    protected final EventBus mBus;

    protected final DataManager mDataManager;

    /**
     * May be null. bind() creates it lazily and clearSubscriptions() resets it to null.
     */
    protected CompositeSubscription mSubscriptions;

    /**
     * Unlike the Bundle constructor, this one leaves the default retain-view mode unchanged.
     */
    protected EventBusController() {
        mBus = EventBus.getInstance();
        mDataManager = DataManager.getInstance();
    }

    protected EventBusController(@Nullable Bundle args) {
        super(args);
        // Keeps the view across detach, so onAttach may run again on the same view.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        mBus = EventBus.getInstance();
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // These run on every attach. Going through bind() lets onDetach() drop them; otherwise
        // each reattach would stack another set of handlers.
        observeMultiNonCollection(NotFoundEvent.class).subscribe(this::handleNotFoundEvent);
        observeMultiNonCollection(BadRequestEvent.class).subscribe(this::handleBadRequestEvent);
        observeMultiNonCollection(UnrecoverableEvent.class).subscribe(this::handleUnrecoverableEvent);
        observeMultiNonCollection(TimeOutEvent.class).subscribe(this::handleTimeoutEvent);
        observeMultiNonCollection(GoneEvent.class).subscribe(this::handleGoneEvent);
        observeMultiNonCollection(DeleteFailedEvent.class).subscribe(this::handleDeleteFailedEvent);
        observeMultiNonCollection(VersionOutOfDateEvent.class).subscribe(this::handleTSLOutdated);
        // A null or empty screen name skips the analytics call.
        if (!TextUtils.isEmpty(getScreenName())) {
            Analytics.INSTANCE.setScreenName(getScreenName());
        }
        // The first attach loads data; later attaches only refresh it.
        if (!hasData()) {
            getData();
        } else {
            refreshData();
        }
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        clearSubscriptions();
    }

    protected abstract boolean hasData();

    protected abstract void getData();

    protected abstract void refreshData();

    protected abstract String getScreenName();

    /**
     * Returns "" rather than null when no application context is available.
     */
    protected String getString(int id) {
        if (getApplicationContext() != null) {
            return getApplicationContext().getString(id);
        }
        return "";
    }

    /**
     * Helper method to add a child controller.
     *
     * @param controller       The controller to add
     * @param containerViewId  The resource id of the container view
     * @param tag              The tag to store the controller under
     */
    protected void addChildController(Controller controller, int containerViewId, String tag) {
        // Does nothing when the view is gone or the controller is being destroyed.
        if (getView() != null && !isDestroyed() && !isBeingDestroyed()) {
            Router router = getChildRouter(
                    (ViewGroup) getView().findViewById(containerViewId),
                    tag
            );
            RouterTransaction transaction = RouterTransaction
                    .with(controller)
                    .tag(tag);
            router.setRoot(transaction);
        }

    }

    /**
     * Helper method to get a child controller
     *
     * @param containerViewId  The resource id of the container view
     * @param tag              The tag to store the controller under
     * @return                 The child controller stored under the tag
     */
    protected Controller getChildController(int containerViewId, String tag) {
        // Returns null under the same conditions, so callers must check the result.
        if (getView() == null || isDestroyed() || isBeingDestroyed()) return null;
        Router router = getChildRouter(
                (ViewGroup) getView().findViewById(containerViewId),
                tag
        );

        return router.getControllerWithTag(tag);
    }

    /**
     * Helper method to take just 1 Event from the bus and observe on the main thread.
     */
    protected <T> Observable<T> observeSingleNonCollection(final Class<T> type) {
        // Completes after the first matching event and is not added to mSubscriptions, so
        // onDetach() does not cancel it.
        return mBus.filter(type)
                .onBackpressureBuffer()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Helper method to take one or more Events from the bus and observe on the main thread.
     */
    protected <T> Observable<T> observeMultiNonCollection(final Class<T> type) {
        // Never completes by itself; bind() is what lets clearSubscriptions() end it on detach.
        return mBus.filter(type)
                .onBackpressureBuffer()
                .compose(bind())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Helper method to subscribe on a background thread and to observe on the main thread.
     */
    final Observable.Transformer backgroundTransformer = new Observable.Transformer() {
        // Shared raw transformer. The cast in background() holds because it only changes
        // schedulers, never the element type.
        @Override
        public Object call(Object o) {
            return ((Observable)o)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        }
    };
    public <T> Observable.Transformer<T,T> background() {
        return (Observable.Transformer<T, T>)backgroundTransformer;
    }

    /**
     * Transformer that calls the private bind method.
     */
    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    /**
     * The operator registers each subscriber when it subscribes, not when bind() is called. The
     * inner null check covers a subscribe that happens after clearSubscriptions().
     */
    private <T> Observable<T> bind(final Observable<T> observable) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }

        return observable.lift(subscriber -> {
            if (mSubscriptions == null) {
                mSubscriptions = new CompositeSubscription();
            }

            mSubscriptions.add(subscriber);

            return subscriber;
        });
    }

    /**
     * The field is reset to null rather than reused, because an RxJava CompositeSubscription that
     * has been unsubscribed immediately unsubscribes anything added later.
     */
    protected void clearSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = null;
    }

    /**
     * Override to handle errors. By default, will show a message to the user
     * and finish itself after a timer.
     */
    protected void handleNotFoundEvent(NotFoundEvent event) {
        Notify.info(getView(), R.string.global_error_not_found);
        scheduleFinishTimer();
    }

    /**
     * Override to handle errors. By default, will show a message to the user
     * and finish itself after a timer.
     */
    protected void handleBadRequestEvent(BadRequestEvent event) {
        Notify.info(getView(), R.string.global_error_bad_request);
        scheduleFinishTimer();
    }

    /**
     * Override to handle errors. By default, will show a dismissible message to the user.
     */
    protected void handleTimeoutEvent(TimeOutEvent event) {
        View view = getView();
        if (view != null) {
            Snackbar timeoutBar = Snackbar
                    .make(view, R.string.global_error_no_connection_without_ptr, BaseTransientBottomBar.LENGTH_INDEFINITE);
            timeoutBar.setAction(R.string.global_dismiss, v -> timeoutBar.dismiss());
            timeoutBar.show();
        }
    }

    /**
     * Override to handle errors. By default, will open the error screen
     * and finish the current activity.
     */
    protected void handleUnrecoverableEvent(UnrecoverableEvent event) {
        if (getActivity() != null) {
            Intent loginIntent = CoreApplication.Companion.getInstance().getIntentForError(
                    getActivity(),
                    getString(R.string.global_error_severe_view_text)
            );

            // Clears activities above the error screen if it is already in the task.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginIntent);
            getActivity().finish();
        }
    }

    /**
     * Override to handle errors. By default, will show a message to the user
     * and finish itself after a timer.
     */
    protected void handleDeleteFailedEvent(DeleteFailedEvent event) {
        Notify.info(getView(), R.string.global_error_delete_failed);
        scheduleFinishTimer();
    }


    protected void handleGoneEvent(GoneEvent event) {
        new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(R.string.gone_event_title)
                .setMessage(R.string.unsupported_feature_message)
                .setPositiveButton(R.string.global_ok, (dialogInterface, i) -> getActivity().finish())
                .setNeutralButton(R.string.global_update, (dialog, whichButton) -> {
                    String packageName = getActivity().getPackageName();
                    // Every ".nextdroid" occurrence is removed, so "a.b.nextdroid" links the store
                    // page for "a.b".
                    if (packageName.contains(".nextdroid")) {
                        packageName = packageName.replace(".nextdroid", "");
                    }
                    try {
                        // Tries the store app's market scheme first, then falls back to the https
                        // page when no activity handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) { //if the google play app is not installed use the web link
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                })
                .create().show();
    }
    /**
     * Schedules a timer to close the activity.
     */
    protected void scheduleFinishTimer() {
        scheduleFinishTimer(FINISH_TIMER_DELAY);
    }

    /**
     * Schedules a timer to close the activity with a custom delay.
     */

    protected void scheduleFinishTimer(long delayTime) {
        // This timer is not bound, so it can still fire after detach; the null check covers a
        // controller no longer attached to an activity.
        Observable.timer(delayTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows a message that a started activity returned under EXTRA_INTENT_MESSAGE.
        if (data != null && data.hasExtra(EXTRA_INTENT_MESSAGE)) {
            Notify.info(getView(), data.getStringExtra(EXTRA_INTENT_MESSAGE));
        }
    }

    protected void handleTSLOutdated(VersionOutOfDateEvent outOfDateEvent) {
        final LiveVersion version = outOfDateEvent.version;
        Log.i(EventBusController.class.getSimpleName(), "***=> handleTSLOutdated");
        // No dialog is shown when the controller has no activity, so the event is dropped.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(true);
            builder.setTitle(version.getUpdateAlertTitle());
            builder.setMessage(version.getUpdateMessage());
            builder.setPositiveButton("Update", (dialogInterface, idx) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(version.getUpdateLink()));
                startActivity(intent);
                dialogInterface.dismiss();
            });
            builder.setNegativeButton(R.string.global_cancel, (dialog1, which) -> dialog1.dismiss());
            builder.show();
        }

    }
}
