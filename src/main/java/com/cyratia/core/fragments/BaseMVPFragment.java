/*
 * Base fragment that pairs with a presenter made by the subclass through newPresenter, attaching
 * this fragment as its view on each start and detaching it on each stop. Event-bus streams
 * obtained through observeEvent or bind share one composite subscription that onStop cancels, so
 * streams opened while started end when the fragment stops. Navigation and result calls from the
 * view contract forward to the host activity. A RESULT_UPDATED code from a child screen is
 * remembered for wasActivityResultUpdated.
 */
package com.cyratia.core.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.mvp.BasePresenter;
import com.cyratia.core.mvp.IView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class BaseMVPFragment<P extends BasePresenter> extends Fragment implements IView {

    /**
     * Result code a child screen returns to signal an update; onActivityResult compares every
     * incoming result code against it.
     */
    public static final int RESULT_UPDATED = 10;

    private P mPresenter;
    private CompositeSubscription mSubscriptions;
    protected EventBus mBus = EventBus.getInstance();
    protected boolean mWasActivityResultUpdated;


    //******************************************************************************************************************
    //   Base implementation
    //******************************************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the presenter only when none exists; onDestroy clears it, so a fragment created
        // again gets a fresh one.
        if (mPresenter == null) {
            mPresenter = newPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getClass().getSimpleName(),"onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(getClass().getSimpleName(),"onStart");
        // Attach and init run on every start, paired with detachView in onStop, so the presenter
        // holds this view only between start and stop.
        mPresenter.attachView(this);
        mPresenter.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(getClass().getSimpleName(),"onStop");
        mPresenter.detachView();
        // Cancels every stream bound through bind() since the last clear.
        clearSubscriptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getSimpleName(),"onDestroy");
        mPresenter = null;
    }

    //******************************************************************************************************************
    //  RxJava - Event bus
    //******************************************************************************************************************

    protected <T> Observable<T> observeEvent(final Class<T> clazz) {
        // Binding makes onStop cancel the stream, and items are delivered on the main thread so
        // handlers can touch views.
        return mBus
                .filter(clazz)
                .compose(this.<T>bind())
                .observeOn(AndroidSchedulers.mainThread());

    }

    protected <T> Observable.Transformer<T, T> bind() {
        return observable -> bind(observable);
    }


    private <T> Observable<T> bind(final Observable<T> observable) {

        // Created lazily because clearSubscriptions discards the previous composite.
        if (this.mSubscriptions == null) {
            this.mSubscriptions = new CompositeSubscription();
        }

        return observable.lift((Observable.Operator<T, T>) subscriber -> {
            // Each downstream subscriber is added to the composite at subscribe time and passed
            // through unchanged, so unsubscribing the composite ends the stream.
            mSubscriptions.add(subscriber);
            return subscriber;
        });
    }

    protected void clearSubscriptions() {
        if (this.mSubscriptions != null) {
            this.mSubscriptions.unsubscribe();
        }
        // Nulling the field lets the next bind start a new composite, since RxJava unsubscribes at
        // once anything added to an already unsubscribed composite.
        this.mSubscriptions = null;
    }


    //******************************************************************************************************************
    //  Activity Result Update
    //******************************************************************************************************************

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(getClass().getSimpleName(),"onActivityResult");
        // Any other code resets the flag: a result of 10 sets it true, and a later result of -1
        // sets it false again.
        mWasActivityResultUpdated = resultCode == RESULT_UPDATED;
    }

    @Override
    public boolean wasActivityResultUpdated() {
        return mWasActivityResultUpdated;
    }

    //******************************************************************************************************************
    //   contract implementation
    //******************************************************************************************************************

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract P newPresenter();

    @Override
    public void startView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void startView(Class className, Bundle bundle) {
        Intent intent = new Intent(getContext(), className);

        intent.putExtras(bundle);
        // Starts from the context rather than the fragment, so no result comes back here;
        // startViewForResult below routes its result to onActivityResult.
        getContext().startActivity(intent);
    }

    @Override
    public void startViewForResult(Class className, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), className);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishView() {
        // Checked when the call runs, so a delayed finish does nothing once the fragment has no
        // context.
        if (getContext() != null) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void finishViewDelayed(long timeMillis) {
        // Runs on the main looper after timeMillis milliseconds; finishView rechecks the context
        // at that point.
        new Handler(Looper.getMainLooper())
                .postDelayed(this::finishView, timeMillis);
    }

    @Override
    public void setViewResult(int result) {
        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null)
            getActivity().setResult(result);
    }

    @Override
    public void setViewResult(int result, Intent data) {
        if (getActivity() != null)
            getActivity().setResult(result, data);
    }
}
