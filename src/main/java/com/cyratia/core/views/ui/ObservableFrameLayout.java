/*
 * Base FrameLayout for views that load data from an RxJava event bus, set up with the EventBus and
 * DataManager singletons in each constructor. Streams composed with bind() register their
 * subscribers in one CompositeSubscription, which is cleared on detach; background() runs work on
 * the io scheduler and delivers on the main thread.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.managers.DataManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class ObservableFrameLayout extends FrameLayout  {

    protected EventBus mBus;
    protected DataManager mDataManager;
    private CompositeSubscription mSubscriptions;

    public ObservableFrameLayout(Context context) {
        super(context);
        mBus = EventBus.getInstance();
        mDataManager = DataManager.getInstance();
        mSubscriptions = new CompositeSubscription();
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBus = EventBus.getInstance();
        mDataManager = DataManager.getInstance();
        mSubscriptions = new CompositeSubscription();
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBus = EventBus.getInstance();
        mDataManager = DataManager.getInstance();
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Subclasses supply the loading step; nothing in this class calls it.
     */
    protected abstract void getData();

    // Auto-unsubscribe bind
    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    private <T> Observable<T> bind(final Observable<T> observable) {
        // The operator passes every value through unchanged and only records the downstream
        // subscriber; each subscribe adds one more entry.
        return observable.lift((Observable.Operator<T, T>) subscriber -> {
            mSubscriptions.add(subscriber);
            return subscriber;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearSubscriptions();
    }

    protected void clearSubscriptions() {
        // Ends every subscription added so far. The composite stays usable, so additions after the
        // view is reattached are kept.
        mSubscriptions.clear();
    }

    /**
     * One shared raw transformer serves every T through an unchecked conversion.
     */
    public <T> Observable.Transformer<T, T> background() {
        return backgroundTransformer;
    }

    final Observable.Transformer backgroundTransformer = (Observable.Transformer<Object, Object>) observable -> observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io());

    protected <T> Observable<T> observeMultiNonCollection(Class<T> eventClass) {
        return mBus.filter(eventClass)
                .onBackpressureBuffer()
                .doOnError(Throwable::printStackTrace)
                .compose(bind());
    }

    /**
     * A Runnable argument resolves to View.post(Runnable) instead, the more specific overload.
     */
    protected void post(Object event) {
        mBus.post(event);
    }
}
