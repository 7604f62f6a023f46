/*
 * Base for screens driven by a presenter. The presenter is created once in onCreate. On every
 * resume it is attached and init is called. On every pause it is detached and all event
 * subscriptions are cancelled. observeEvent streams are tied to the activity through bind, which
 * records each subscriber in a CompositeSubscription so clearSubscriptions can cancel them all
 * together. The class also implements the IView navigation and result helpers that presenters
 * call, and shows push messages passed to onNotification as a Snackbar.
 */
package com.cyratia.cyratia.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.factory.NotificationIntentFactory;
import com.cyratia.cyratia.core.models.PushMessage;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.IView;
import com.cyratia.cyratia.core.notifications.NotificationRouter;
import com.cyratia.cyratia.core.notifications.TsNotificationUtilKt;
import com.cyratia.cyratia.core.utils.Notify;
import com.cyratia.cyratia.core.utils.WindowUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseEdgeToEdgeActivity implements IView, NotificationRouter {
    /**
     * When an activity started for a result returns this code, onActivityResult sets
     * mWasActivityResultUpdated, which presenters read through wasActivityResultUpdated.
     */
    public static final int RESULT_UPDATED = 10;

    protected EventBus mBus;
    private P mPresenter;
    private boolean mWasActivityResultUpdated;
    private CompositeSubscription mSubscriptions;

    public BaseMVPActivity() {
        mBus = EventBus.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter returns null until this point, so subclasses must not use the presenter
        // before calling super.onCreate. newPresenter runs only when no presenter exists yet.
        if (mPresenter == null) {
            mPresenter = newPresenter();
        }

        WindowUtils.applyEdgeToEdge(this, true, true);
        observeNotificationsWhileResumed(this);
    }

    @Override
    public View getInsetRootView() {
        return getRootView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached before init so that init can already call back into it. Both calls
        // run on every resume, so init can run many times during one activity's life.
        getPresenter().attachView(this);
        getPresenter().init();
    }

    /**
     * Filters the bus by event type and ties the subscription to the activity so that onPause
     * cancels it. It also drops events once the activity is destroyed and delivers on the main
     * thread. Because pause clears these subscriptions, they must be made again after each resume.
     */
    protected <T> Observable<T> observeEvent(Class<T> eventType) {
        return mBus.filter(eventType)
                .compose(bind())
                .filter((o) -> !BaseMVPActivity.this.isDestroyed())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this line, every subscription made through bind is unsubscribed and mSubscriptions
        // is null. The next bind call therefore starts a fresh CompositeSubscription.
        getPresenter().detachView();
        clearSubscriptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result overwrites the flag. A later result with any code other than 10 sets it
        // back to false.
        mWasActivityResultUpdated = resultCode == RESULT_UPDATED;
        if (data != null && data.hasExtra("extra_intent_message")) {
            String intentMessage = data.getStringExtra("extra_intent_message");
            Notify.info(findViewById(android.R.id.content), intentMessage);
        }
    }

    @Override
    public void onNotification(PushMessage pushMessage) {
        // getRootView returns null when no content view has been set yet. In that case, or while
        // the activity is finishing, the push message is dropped.
        if (getRootView() == null || isFinishing()) return;

        CharSequence spannedForPush = TsNotificationUtilKt.getSpannedForPush(pushMessage);
        CharSequence actionMessageForPush = TsNotificationUtilKt.getActionMessageForPush(pushMessage);
        Snackbar snackbar = Snackbar.make(getRootView(), spannedForPush, Snackbar.LENGTH_LONG).setAction(actionMessageForPush, view -> {
            // The application must implement NotificationIntentFactory; otherwise this cast throws
            // ClassCastException when the action is tapped.
            startActivity(((NotificationIntentFactory) getApplication()).createNotificationIntent(pushMessage, true));
        });
        snackbar.show();
    }

    //
    // Bind Events
    //

    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    private <T> Observable<T> bind(final Observable<T> observable) {
        // The composite is created lazily and replaced after each clear. An unsubscribed RxJava 1
        // CompositeSubscription immediately unsubscribes anything added to it, so reusing the old
        // one would cancel new subscribers at once.
        if (mSubscriptions == null) mSubscriptions = new CompositeSubscription();
        // The operator hands back the same subscriber, so items pass through unchanged. Its only
        // effect is to register the subscriber for later cancellation.
        return observable.lift((Observable.Operator<T, T>) subscriber -> {
            mSubscriptions.add(subscriber);
            return subscriber;
        });
    }

    protected void clearSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = null;
    }

    @Override
    public boolean wasActivityResultUpdated() {
        return mWasActivityResultUpdated;
    }

    @Override
    public void setViewResult(int resultCode) {
        setResult(resultCode);
    }

    @Override
    public void setViewResult(int resultCode, Intent data) {
        setResult(resultCode, data);
    }

    @Override
    public void showError(String error) {

    }

    protected abstract P newPresenter();

    protected P getPresenter() {
        return mPresenter;
    }

    @Override
    public void startView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void startView(Class className, Bundle bundle) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startViewForResult(Class className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void finishViewDelayed(long delay) {
        // The finish is posted to the main looper after delay milliseconds. It is not cancelled if
        // the activity goes away earlier.
        new Handler(Looper.getMainLooper()).postDelayed(this::finishView, delay);
    }

    private View getRootView() {
        // Returns the first child of the system content frame, which is the inflated layout's
        // root. It is null when that frame is empty.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }
}
