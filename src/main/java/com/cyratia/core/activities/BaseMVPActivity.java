/*
 * Base for presenter-driven activities that also react to app-wide events from EventBus. The
 * presenter is created once in onCreate, attached and initialised in every onResume and detached
 * in onPause. Each event stream is built through observeEvent, whose bind step records every
 * subscriber in mSubscriptions; clearSubscriptions in onPause unsubscribes them all, so each
 * onResume starts a fresh set without duplicates. Handlers for not found, bad request, delete
 * failed, time out, gone and unrecoverable events show feedback, most of them ending by closing
 * the screen, and push messages appear as a snackbar whose action opens the matching screen.
 */
package com.cyratia.core.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.BadRequestEvent;
import com.cyratia.core.events.DeleteFailedEvent;
import com.cyratia.core.events.GoneEvent;
import com.cyratia.core.events.NotFoundEvent;
import com.cyratia.core.events.RoleNotFoundEvent;
import com.cyratia.core.events.TeamNotFoundEvent;
import com.cyratia.core.events.TimeOutEvent;
import com.cyratia.core.events.UnrecoverableEvent;
import com.cyratia.core.models.PushMessage;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.mvp.IView;
import com.cyratia.core.notifications.TsNotificationUtilKt;
import com.cyratia.core.utils.Notify;
import com.cyratia.lumberjack.Lumberjack;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class BaseMVPActivity<P extends BasePresenter> extends AppCompatActivity implements IView {

    private static final long FINISH_TIMER_DELAY = 3000;

    public static final int RESULT_UPDATED = 10;

    protected EventBus mBus = EventBus.getInstance();

    private CompositeSubscription mSubscriptions;
    /**
     * Set by each onActivityResult, so it reflects only the most recent result.
     */
    private boolean mWasActivityResultUpdated;
    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps an existing presenter; newPresenter runs only when none has been
        // created yet.
        if (mPresenter == null) {
            mPresenter = newPresenter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().attachView(this);
        getPresenter().init();
        subscribeForNotifications();
        // Either a TeamNotFoundEvent or a RoleNotFoundEvent opens the team list with clear_cache
        // set; take(1) means only the first such event per resume does so, even if both arrive.
        Observable.merge(observeEvent(TeamNotFoundEvent.class).cast(Object.class),
                observeEvent(RoleNotFoundEvent.class).cast(Object.class))
                .take(1)
                .subscribe(unused -> {
                    Intent intent = CoreApplication.Companion.getInstance().getIntentForTeamList(this);
                    intent.putExtra("clear_cache", true);
                    startActivity(intent);
                });

        observeEvent(NotFoundEvent.class).subscribe(this::handleNotFoundEvent);
        observeEvent(BadRequestEvent.class).subscribe(this::handleBadRequestEvent);
        // throttleFirst passes the first TimeOutEvent and drops the rest for one second, so a
        // burst of failed requests shows a single snackbar.
        observeEvent(TimeOutEvent.class)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::handleTimeOutEvent);
        observeEvent(GoneEvent.class).subscribe(this::handleGoneEvent);
        observeEvent(UnrecoverableEvent.class).subscribe(this::handleUnrecoverableEvent);
        observeEvent(DeleteFailedEvent.class).subscribe(this::handleDeleteFailedEvent);
    }

    protected <T> rx.Observable<T> observeEvent(Class<T> clazz) {
        // Filters the bus by event type, records the subscriber for clearSubscriptions via bind,
        // drops events once the activity is destroyed and delivers the rest on the main thread,
        // where the UI handlers run.
        return mBus.filter(clazz)
                .compose(bind())
                .filter(t -> !isDestroyed())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().detachView();
        clearSubscriptions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode RESULT_UPDATED (10) sets the flag; any other code, including RESULT_OK,
        // clears it.
        mWasActivityResultUpdated = resultCode == RESULT_UPDATED;

        // A result intent can carry a message under extra_intent_message, which is shown as an
        // info notice on the content view.
        if (data != null && data.hasExtra("extra_intent_message")) {
            Notify.info(findViewById(android.R.id.content), data.getStringExtra("extra_intent_message"));
        }
    }

    protected abstract P newPresenter();

    protected <T> Observable.Transformer<T, T> bind() {
        return BaseMVPActivity.this::bind;
    }

    /**
     * mSubscriptions is created on demand because clearSubscriptions sets it to null, and an
     * unsubscribed CompositeSubscription unsubscribes anything added later, so a new one is needed
     * after each pause.
     */
    private <T> Observable<T> bind(final Observable<T> observable) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }

        // lift passes each subscriber through unchanged and only adds it to mSubscriptions, so
        // unsubscribing the composite ends every stream built with bind.
        return observable.lift(subscriber -> {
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

    public P getPresenter() {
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
    public void finishViewDelayed(long delayMillis) {
        // Posts to the main looper, so finishView runs on the UI thread after delayMillis even
        // when this is called from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::finishView, delayMillis);
    }

    protected void subscribeForNotifications() {
        getNotificationObservable().subscribe(pushMessage -> {
            // Messages arriving with no root view or while the activity is finishing are dropped
            // without a snackbar.
            if (getRootView() != null && !isFinishing()) {
                CharSequence message = TsNotificationUtilKt.getSpannedForPush(pushMessage);
                CharSequence actionText = TsNotificationUtilKt.getActionMessageForPush(pushMessage);
                pushMessage.isTSL();
                Snackbar
                        .make(getRootView(), message, Snackbar.LENGTH_LONG)
                        .setAction(actionText, view -> {
                            Intent intent = CoreApplication.Companion.getInstance().getIntentForNotification(this, pushMessage, true);
                            // getIntentForNotification may give null, in which case the action
                            // does nothing.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
    }

    protected Observable<PushMessage> getNotificationObservable() {
        return observeEvent(PushMessage.class)
                .filter(this::shouldDisplayNotification);
    }

    /**
     * Hook for subclasses to hide particular push messages; the default shows every one.
     */
    protected boolean shouldDisplayNotification(PushMessage message) {
        return true;
    }

    private View getRootView() {
        // Returns the first child of the content frame, which is the root of the layout set by
        // setContentView, or null if none has been set.
        return ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
    }

    public void setRoleFromPushMessage(PushMessage pushMessage){
        CoreApplication.Companion.getInstance().setRoleFromPushMessage(pushMessage);
    }

    public void setRoleFromUpcomingSchedule(String teamId, String roleId, String roleMemberId){
        CoreApplication.Companion.getInstance().setRole(teamId, roleId, roleMemberId);
    }

    protected void scheduleFinishTimer() {
        scheduleFinishTimer(FINISH_TIMER_DELAY);
    }

    protected void scheduleFinishTimer(long timeInMillis) {
        // The timer is not passed through bind, so clearSubscriptions in onPause does not cancel
        // it and finish still runs after the delay.
        Observable.timer(timeInMillis, TimeUnit.MILLISECONDS).subscribe(ignore -> finish());
    }

    protected void handleNotFoundEvent(NotFoundEvent event) {
        Notify.info(getRootView(), R.string.global_error_not_found);
        scheduleFinishTimer();
    }

    protected void handleBadRequestEvent(BadRequestEvent event) {
        Notify.info(getRootView(), R.string.global_error_bad_request);
        scheduleFinishTimer();
    }

    protected void handleTimeOutEvent(TimeOutEvent event) {
        // LENGTH_INDEFINITE keeps the snackbar up until the dismiss action is tapped or another
        // snackbar replaces it.
        Snackbar snackBar = Snackbar.make(getRootView(), R.string.global_error_no_connection, Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(R.string.global_dismiss, view -> snackBar.dismiss())
                .show();
    }

    protected void handleDeleteFailedEvent(DeleteFailedEvent event) {
        Log.d(BaseMVPActivity.class.getSimpleName(), "***=> Handled delete failed event");
        Notify.info(getRootView(), R.string.global_error_delete_failed);
        scheduleFinishTimer();
    }

    protected void handleGoneEvent(GoneEvent event) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle(R.string.gone_event_title)
                .setMessage(R.string.unsupported_feature_message)
                .setPositiveButton(R.string.global_ok, (dialogInterface, i) -> finish())
                .setNeutralButton(R.string.global_update, (dialog1, whichButton) -> {
                    // Strips every ".nextdroid" from the package name before building the store
                    // link, e.g. "a.b.nextdroid" becomes "a.b".
                    String appPackageName = getPackageName();
                    if (appPackageName.contains(".nextdroid")) {
                        appPackageName = appPackageName.replace(".nextdroid", "");
                    }
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                });
        dialog.create().show();
    }

    protected void handleUnrecoverableEvent(UnrecoverableEvent event) {
        // The event's throwable is logged before leaving; CLEAR_TOP removes any activities above
        // an existing error screen instance in the task.
        new Lumberjack().log(null, event.throwable, null, false, true);
        Intent intent = CoreApplication.Companion.getInstance().getIntentForError(this, getString(R.string.global_error_severe_view_text));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
