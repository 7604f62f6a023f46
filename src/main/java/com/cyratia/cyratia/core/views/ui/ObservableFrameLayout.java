/*
 * Base for frame layouts that load data through RxJava and talk over the shared event bus.
 * Subclasses pipe observables through bind() so each subscriber joins one composite, which is
 * cleared when the view leaves the window and so stops delivery to a detached view. background()
 * moves subscription work to the io scheduler and delivery to the main thread.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyratia.cyratia.core.event_bus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class ObservableFrameLayout extends FrameLayout {

    protected EventBus mBus = EventBus.getInstance();
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public ObservableFrameLayout(Context context) {
        super(context);
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    private <T> Observable<T> bind(final Observable<T> observable) {
        // The operator returns the downstream subscriber unchanged, only registering it so
        // clearSubscriptions can unsubscribe it.
        return observable.lift(observer -> {
            mSubscriptions.add(observer);
            return observer;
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
     * Raw type so one shared instance serves every element type; background() casts it back.
     */
    final Observable.Transformer backgroundTransformer = observable ->
            ((Observable<?>) observable).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());

    public <T> Observable.Transformer<T, T> background() {
        return (Observable.Transformer<T, T>) backgroundTransformer;
    }

    protected void post(Object object) {
        mBus.post(object);
    }

    protected abstract void getData();

}
