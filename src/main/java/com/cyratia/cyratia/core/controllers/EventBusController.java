/*
 * Base screen controller that starts its data load on attach and ties event-bus subscriptions to
 * the time the view is attached. On each attach it calls getData when hasData reports false, and
 * refreshData otherwise. Streams built with bind() or observeMultiNonCollection add their
 * subscribers to mSubscriptions, and onDetach unsubscribes them all. It also places child
 * controllers in container views and shows a message carried back in an activity result.
 */
package com.cyratia.cyratia.core.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.utils.Notify;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class EventBusController extends Controller {

    public static final String EXTRA_INTENT_MESSAGE = "extra_intent_message";
    /**
     * Null until the first bind, and set back to null by clearSubscriptions. A detached controller
     * therefore starts a fresh set instead of adding to an unsubscribed one, which would end each
     * new subscriber at once.
     */
    protected CompositeSubscription mSubscriptions;
    protected final EventBus mBus = EventBus.getInstance();

    protected EventBusController() {
    }

    protected EventBusController(Bundle args) {
        super(args);
        // Only this constructor keeps the view across detach; the no-argument one leaves the
        // router's default in place.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Subclasses must return true once their data is loaded, or getData runs again on every
        // attach.
        if (!hasData()) {
            getData();
        } else {
            refreshData();
        }
    }

    public <T> Observable.Transformer<T, T> background() {
        return backgroundTransformer;
    }

    protected abstract void getData();

    protected abstract boolean hasData();

    protected abstract void refreshData();

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Bus subscriptions last only from attach to detach, so they must be made again after the
        // next attach.
        clearSubscriptions();
    }

    protected String getString(int id) {
        // Returns an empty string when the controller has no application context, for example
        // before it is attached.
        return getApplicationContext() != null ? getApplicationContext().getString(id) : "";
    }

    protected void addChildController(Controller controller, int container, String tag) {
        // Does nothing when there is no view or the controller is being destroyed. The child
        // router is found by container and tag, and setRoot replaces whatever stack it held.
        if (getView() != null && !isDestroyed() && !isBeingDestroyed()) {
            Router r = getChildRouter((ViewGroup) getView().findViewById(container), tag);
            r.setRoot(RouterTransaction.with(controller)
                    .tag(tag));
        }
    }

    protected Controller getChildController(int container, String tag) {
        if (getView() != null && !isDestroyed() && !isBeingDestroyed()) {
            Router r = getChildRouter((ViewGroup) getView().findViewById(container), tag);
            return r.getControllerWithTag(tag);
        } else {
            return null;
        }
    }

    /**
     * One raw transformer shared by every caller: upstream work subscribes on the io scheduler and
     * results arrive on the main thread.
     */
    final Observable.Transformer backgroundTransformer = new Observable.Transformer() {
        @Override
        public Object call(final Object o) {
            return ((Observable) o)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        }
    };

    /**
     * Takes bus events of the given class, buffers them so a slow main thread does not fail the
     * stream, binds them to the attach period and delivers them on the main thread.
     */
    protected <T> Observable<T> observeMultiNonCollection(Class<T> multiClass) {
        return mBus
                .filter(multiClass)
                .onBackpressureBuffer()
                .compose(bind())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    private <T> Observable<T> bind(final Observable<T> observable) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        // The operator runs at each subscribe, which may come after clearSubscriptions has set the
        // field to null, so it re-creates the set before adding the subscriber.
        return observable.lift(observer -> {
            if (mSubscriptions == null) {
                mSubscriptions = new CompositeSubscription();
            }
            mSubscriptions.add(observer);
            return observer;
        });
    }

    protected void clearSubscriptions() {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A message is shown only when the result intent exists and carries this extra.
        if (data != null && data.hasExtra(EXTRA_INTENT_MESSAGE)) {
            Notify.info(getView(), data.getStringExtra(EXTRA_INTENT_MESSAGE));
        }
    }
}
