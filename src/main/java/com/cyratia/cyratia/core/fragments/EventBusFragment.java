/*
 * Dialog-capable base fragment that loads data on every resume, shows push notifications as
 * snackbars and offers event-bus streams tied to its resumed period. onResume checks connectivity,
 * then calls refreshData or getData depending on hasData, or shows a no-connection dialog. onPause
 * unsubscribes everything collected through bind. Result intents carrying EXTRA_INTENT_MESSAGE are
 * shown as an info message, and getContext returns the activity stored at attach time.
 */
package com.cyratia.cyratia.core.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.MainTabRefreshedEvent;
import com.cyratia.cyratia.core.extensions.ContextExtKt;
import com.cyratia.cyratia.core.factory.NotificationIntentFactory;
import com.cyratia.cyratia.core.models.PushMessage;
import com.cyratia.cyratia.core.notifications.NotificationRouter;
import com.cyratia.cyratia.core.notifications.TsNotificationUtilKt;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.lumberjack.Lumberjack;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class EventBusFragment extends DialogFragment implements NotificationRouter {

    // used to attach intent extra messages in onActivityResult
    public static final String EXTRA_INTENT_MESSAGE = "extra_intent_message";
    protected EventBus mBus;
    protected CompositeSubscription mSubscriptions;
    protected Context mContext;
    protected Lumberjack lumberjack = new Lumberjack();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept after detach as well, since onDetach leaves this field set.
        mContext = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public Context getContext() {
        // Returns the activity captured in onAttach, and null before the first attach.
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBus = EventBus.getInstance();
        // Registers this fragment as the router whose onNotification receives push messages, once
        // per fragment creation.
        observeNotificationsWhileResumed(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        if(ContextExtKt.isConnected(requireContext())) {
            // Runs on every resume: existing data is refreshed, otherwise the first load happens,
            // so subclasses see these calls repeatedly.
            if (hasData()) {
                refreshData();
            } else {
                getData();
            }
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends every stream bound through bind, so a subclass must subscribe again after the next
        // resume to keep receiving events.
        clearSubscriptions();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.hasExtra(EXTRA_INTENT_MESSAGE)) {
            Notify.info(getView(), data.getStringExtra(EXTRA_INTENT_MESSAGE));
        }
    }

    @Override
    public void onNotification(final PushMessage message) {
        // Shown only while a view exists and the user-visible hint is set; otherwise this method
        // does nothing with the message.
        if(getView() != null && getUserVisibleHint()) {

            CharSequence messageText = TsNotificationUtilKt.getSpannedForPush(message);
            CharSequence actionText = TsNotificationUtilKt.getActionMessageForPush(message);

            Snackbar.make(getView(), messageText, Snackbar.LENGTH_LONG)
                    .setAction(actionText, v -> {
                        if (getActivity() != null) {

                            // The application object must implement NotificationIntentFactory, or
                            // this cast throws a ClassCastException when the action is tapped.
                            Intent intent = ((NotificationIntentFactory) getActivity().getApplication())
                                    .createNotificationIntent(message, true);

                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    /**
     * Order matters: the buffer sits before bind, and the visibility filter follows it. While the
     * fragment is not user-visible, events of every class are dropped except
     * MainTabRefreshedEvent, which always passes. Delivery then happens on the main thread.
     */
    protected <T> Observable<T> observeMultiNonCollection(Class<T> klass) {
        // buffered so events are not dropped under backpressure
        return mBus.filter(klass)
                .onBackpressureBuffer()
                .compose(bind())
                .filter(o -> getUserVisibleHint() || klass.equals(MainTabRefreshedEvent.class))
                .observeOn(AndroidSchedulers.mainThread());
    }

    // =============================================================================================
    // Help
    // =============================================================================================
    protected void showNoInternetDialog() {
        ContextExtKt.showNoInternetDialog(requireContext(), noConnectionClickListener);
    }

    /**
     * Null unless a subclass assigns a listener before showNoInternetDialog runs.
     */
    protected DialogInterface.OnClickListener noConnectionClickListener = null;


    // =============================================================================================
    // Bind
    // =============================================================================================
    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    /**
     * Same lazy composite as in the MVP base: it is created again after clearSubscriptions has
     * nulled it.
     */
    private <T> Observable<T> bind(Observable<T> observable) {
        if(mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }

        return observable.lift( op -> {
            mSubscriptions.add(op);
            return op;
        });
    }

    protected void clearSubscriptions() {
        if(mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = null;
    }

    // =============================================================================================
    // TIMER
    // =============================================================================================
    private static final long FINISH_TIMER_DELAY = 3000L;

    protected void scheduleFinishTimer() {
        // Emits once after FINISH_TIMER_DELAY milliseconds on RxJava's default timer scheduler,
        // then finishes the stored context, which must be an Activity. This subscription is not
        // added to the composite, so onPause does not cancel it.
        Observable.timer(FINISH_TIMER_DELAY, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> ((Activity)getContext()).finish());
    }



    /**
     * Chooses in onResume between refreshData and getData when a connection is available.
     */
    protected abstract boolean hasData();

    protected abstract void getData();

    protected abstract void refreshData();

}
