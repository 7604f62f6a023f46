/*
 * Base dialog fragment that, while resumed, listens on the shared event bus for error, version and
 * push events and reacts with messages, dialogs or new screens, often finishing the host activity.
 * onResume subscribes all handlers, then either refreshes or loads data through the subclass hooks
 * when the device is connected, or shows a no-connection dialog. onPause cancels every bound
 * subscription, so handlers are registered once per resume. Streams share one composite
 * subscription that bind() fills and clearSubscriptions() empties.
 */
package com.cyratia.core.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.api.models.Root;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.AvailabilityChangedEvent;
import com.cyratia.core.events.BadRequestEvent;
import com.cyratia.core.events.DeleteFailedEvent;
import com.cyratia.core.events.GoneEvent;
import com.cyratia.core.events.MainTabRefreshedEvent;
import com.cyratia.core.events.MainTabScrollEvent;
import com.cyratia.core.events.NotFoundEvent;
import com.cyratia.core.events.RoleNotFoundEvent;
import com.cyratia.core.events.TeamNotFoundEvent;
import com.cyratia.core.events.TimeOutEvent;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.events.VersionOutOfDateEvent;
import com.cyratia.core.extensions.ContextKt;
import com.cyratia.core.managers.DataManager;
import com.cyratia.core.models.LiveVersion;
import com.cyratia.core.models.PushMessage;
import com.cyratia.core.notifications.TsNotificationUtilKt;
import com.cyratia.core.utils.Notify;
import com.cyratia.lumberjack.Lumberjack;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class EventBusFragment extends DialogFragment  {

    /**
     * Milliseconds before scheduleFinishTimer finishes the activity: 3000 ms is three seconds.
     */
    private static final long FINISH_TIMER_DELAY = 3000;

    public static final String EXTRA_INTENT_MESSAGE = "extra_intent_message";


    protected DataManager mDataManager = DataManager.getInstance();
    protected EventBus mBus;
    /**
     * Holds every subscriber passed through bind(); null after clearSubscriptions until the next
     * bind.
     */
    protected CompositeSubscription mSubscriptions;
    protected Root mRoot;
    protected Context mContext;
    protected Lumberjack lumberjack = new Lumberjack();


    //******************************************************************************************************************
    //   Fragment lifecycle
    //******************************************************************************************************************


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Returned by the getContext override below, so getContext and requireContext give this
        // activity; the casts to Activity in this class rely on it.
        mContext = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    //******************************************************************************************************************
    //   Base implementation
    //******************************************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBus = EventBus.getInstance();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Multi streams keep delivering each matching event until onPause clears them.
        observeMultiNonCollection(NotFoundEvent.class).subscribe(this::handleNotFoundEvent);
        observeMultiNonCollection(BadRequestEvent.class).subscribe(this::handleBadRequestEvent);
        observeMultiNonCollection(UnrecoverableEvent.class).subscribe(this::handleUnrecoverableEvent);
        observeMultiNonCollection(TimeOutEvent.class).subscribe(this::handleTimeoutEvent);
        observeMultiNonCollection(GoneEvent.class).subscribe(this::handleGoneEvent);
        observeMultiNonCollection(TeamNotFoundEvent.class).subscribe(this::handleTeamNotFoundEvent);
        observeMultiNonCollection(RoleNotFoundEvent.class).subscribe(this::handleRoleNotFoundEvent);

        // Single streams end after the first event that arrives while the fragment is visible to
        // the user, so these prompts appear at most once per resume.
        observeSingleNonCollection(VersionOutOfDateEvent.class).subscribe(this::handleTSLOutdated);
        observeSingleNonCollection(DeleteFailedEvent.class).subscribe(this::handleDeleteFailedEvent);

        // Throws if no context was attached; the connection check then chooses between the
        // subclass data hooks and the no-connection dialog.
        Context context = requireContext();
        if (ContextKt.isConnected(context)) {
            // hasData picks refreshData when the subclass already holds content, and getData
            // otherwise.
            if (hasData()) {
                refreshData();
            } else {
                getData();
            }
        } else {
            ContextKt.showNoInternetDialog(context, noConnectionClickListener);
        }

        subscribeForNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels everything bound since onResume, so the next resume does not add a second set of
        // handlers.
        clearSubscriptions();
    }

    protected void subscribeForNotifications() {
        getNotificationObservable().subscribe(pushMessage -> {
            if (getView() != null && getUserVisibleHint()) { // Only while this fragment is shown
                CharSequence notificationMessage = TsNotificationUtilKt.getSpannedForPush(pushMessage);
                CharSequence actionMessage = TsNotificationUtilKt.getActionMessageForPush(pushMessage);
                pushMessage.isTSL();

                Snackbar.make(
                        getView(),
                        notificationMessage,
                        Snackbar.LENGTH_LONG)
                        .setAction(actionMessage, v -> {
                            // The application may return no intent for a message, in which case
                            // the action does nothing.
                            Intent notificationIntent = CoreApplication.Companion.getInstance().getIntentForNotification(getContext(), pushMessage, true);
                            if (notificationIntent != null) {
                                startActivity(notificationIntent);
                            }
                        }).show();
            }
        });
    }


    protected Observable<PushMessage> getNotificationObservable(){
        // Subclasses narrow which pushes appear by overriding shouldDisplayNotification, which
        // lets all through by default.
        return observeMultiNonCollection(PushMessage.class)
                .filter(this::shouldDisplayNotification);
    }

    protected boolean shouldDisplayNotification(PushMessage pushMessage){
        return true;
    }

    //******************************************************************************************************************
    //   RxJava - Event bus
    //******************************************************************************************************************

    protected abstract void getData();
    protected abstract void refreshData();
    protected abstract boolean hasData();

    /**
     * The visibility check runs before take(1), so events arriving while hidden are dropped
     * without using up the single delivery; onBackpressureBuffer queues events the downstream has
     * not yet requested.
     */
    protected <T> Observable<T> observeSingleNonCollection(final Class<T> clazz) {
        return mBus
                .filter(clazz)
                .onBackpressureBuffer()
                .filter(ignore -> getUserVisibleHint())
                .compose(this.<T>bind())
                .take(1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected <T> Observable<T> observeMultiNonCollection(final Class<T> clazz) {
        return mBus
                .filter(clazz)
                .onBackpressureBuffer()
                .compose(this.<T>bind())
                .filter(ignore -> {
                    // Events are dropped while the fragment is not visible to the user, except
                    // main-tab refresh, main-tab scroll and availability events: a
                    // MainTabScrollEvent arriving while hidden still reaches the subscriber.
                    return getUserVisibleHint()
                            || clazz.equals(MainTabRefreshedEvent.class)
                            || clazz.equals(MainTabScrollEvent.class)
                            || clazz.equals(AvailabilityChangedEvent.class);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * One raw-typed instance shared by all calls to background(); subscribeOn moves subscription
     * work to the io scheduler and observeOn delivers items on the main thread, whatever order
     * they are applied in.
     */
    final Observable.Transformer backgroundTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return ((Observable) observable).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    };

    public <T> Observable.Transformer<T, T> background() {
        // The cast only changes the static type, since the transformer does not depend on the item
        // type.
        return (Observable.Transformer<T, T>) backgroundTransformer;
    }


    protected <T> Observable.Transformer<T, T> bind() {
        return observable -> bind(observable);
    }

    private <T> Observable<T> bind(final Observable<T> observable) {

        // Created lazily because clearSubscriptions sets the field to null.
        if (this.mSubscriptions == null) {
            this.mSubscriptions = new CompositeSubscription();
        }

        return observable.lift(subscriber -> {
            // Each downstream subscriber is added at subscribe time, so unsubscribing the
            // composite in clearSubscriptions ends that stream.
            mSubscriptions.add(subscriber);
            return subscriber;
        });
    }

    protected void clearSubscriptions() {
        if (this.mSubscriptions != null) {
            this.mSubscriptions.unsubscribe();
        }
        // Dropping the unsubscribed composite matters because RxJava unsubscribes at once anything
        // added to an already unsubscribed composite.
        this.mSubscriptions = null;
    }


    //******************************************************************************************************************
    //   Error cases
    //******************************************************************************************************************


    protected void scheduleFinishTimer() {
        scheduleFinishTimer(FINISH_TIMER_DELAY);
    }

    protected void scheduleFinishTimer(long delay) {
        // The timer is subscribed directly, not through bind(), so onPause does not cancel it and
        // the finish still follows after the delay.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(ignore-> {
                    ((Activity) getContext()).finish();
                });
    }

    protected void handleNotFoundEvent(NotFoundEvent event) {
        Notify.info(getView(), R.string.global_error_not_found);
        scheduleFinishTimer();
    }

    protected void handleBadRequestEvent(BadRequestEvent event) {
        try {
            // Any exception while reading the nested error message, such as a missing collection
            // or error, falls back to the generic bad-request text.
            String msg = event.getCollection().getError().message;
            Notify.info(getView(), msg);
        } catch (Exception e) {
            Notify.info(getView(), R.string.global_error_bad_request);
        }

        scheduleFinishTimer();
    }

    protected void handleUnrecoverableEvent(UnrecoverableEvent event) {
        // Logs only when a throwable is attached; the error screen opens either way.
        if (event.throwable != null) {
            lumberjack.log(event.throwable.getMessage(), event.throwable, "EventBusFragment", false, false);
        }

        Intent intent = CoreApplication.Companion.getInstance().getIntentForError(getContext(), getContext().getString(R.string.global_error_severe_view_text));
        // If the error screen is already in the task, CLEAR_TOP removes the activities above it;
        // the host is finished in any case.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ((Activity) getContext()).finish();
    }

    protected void handleTeamNotFoundEvent(TeamNotFoundEvent event) {
        // Logs the missing id, then returns to the team list and finishes the host, the same path
        // as a missing role below.
        lumberjack.log("Team not found: " + event.teamId, null, "EventBusFragment", false, false);

        Intent intent = CoreApplication.Companion.getInstance().getIntentForTeamList(getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ((Activity) getContext()).finish();
    }

    protected void handleRoleNotFoundEvent(RoleNotFoundEvent event) {
        lumberjack.log("Role not found: " + event.roleId, null, "EventBusFragment", false, false);

        Intent intent = CoreApplication.Companion.getInstance().getIntentForTeamList(getContext());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ((Activity) getContext()).finish();
    }

    protected void handleTimeoutEvent(TimeOutEvent event) {
        Notify.info(getView(), R.string.global_error_timeout);
        scheduleFinishTimer();
    }

    protected void handleDeleteFailedEvent(DeleteFailedEvent event) {
        Notify.info(getView(), R.string.global_error_delete_failed);
        scheduleFinishTimer();
    }


    protected void handleTSLOutdated(VersionOutOfDateEvent event) {
        LiveVersion version = event.version;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        // Title, message and link all come from the event's version; the update button opens the
        // link with ACTION_VIEW.
        builder.setTitle(version.getUpdateAlertTitle());
        builder.setMessage(version.getUpdateMessage());
        builder.setPositiveButton(getString(R.string.global_update),
                (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(version.getUpdateLink()));
                    startActivity(intent);
                    dialog.dismiss();
                });

        builder.setNegativeButton(R.string.global_cancel,
                (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    protected void handleGoneEvent(GoneEvent event) {
        Log.d(EventBusFragment.class.getSimpleName(), "***=> hanlde gone event");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true)
                .setTitle(R.string.gone_event_title)
                .setMessage(R.string.unsupported_feature_message)
                .setPositiveButton(R.string.global_ok, (dialog, which) -> {
                    ((Activity) getContext()).finish();
                    // Finishes the host activity and also dismisses this dialog fragment.
                    dismiss();
                })
                .setNeutralButton(R.string.global_update, (dialog, whichButton) -> {
                    String packageName = getContext().getPackageName();
                    // Removes the marker so the store lookup uses the package without it; replace
                    // removes every occurrence, so a.b.nextdroid becomes a.b.
                    if (packageName.contains(".nextdroid")) {
                        packageName = packageName.replace(".nextdroid", "");
                    }
                    // Tries the market scheme first and falls back to the web store page when no
                    // installed app handles it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException ignore) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Passed to the no-connection dialog in onResume; null unless a subclass sets it before then.
     */
    protected DialogInterface.OnClickListener noConnectionClickListener = null;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A child screen can send back a message under EXTRA_INTENT_MESSAGE, which is shown
        // whatever the result code.
        if (data != null && data.hasExtra(EXTRA_INTENT_MESSAGE)) {
            Notify.info(getView(), data.getStringExtra(EXTRA_INTENT_MESSAGE));
        }
    }

}
