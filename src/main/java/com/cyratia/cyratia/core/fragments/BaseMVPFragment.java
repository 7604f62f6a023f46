/*
 * Base fragment that ties a presenter to the fragment lifecycle and routes the view interface's
 * navigation calls to the host activity. The presenter is created once in onCreate through
 * newPresenter, attached and initialized in every onStart, detached in onStop and dropped in
 * onDestroy. Streams composed with bind are collected in a composite that onStop unsubscribes.
 * Event-bus streams from observeEvent therefore last only until the fragment stops.
 */
package com.cyratia.cyratia.core.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.mvp.BasePresenter;
import com.cyratia.cyratia.core.mvp.IView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseEdgeToEdgeFragment implements IView {
    // result code used in onActivityResult to signal that data was updated
    public static final int RESULT_UPDATED = 10;

    protected EventBus mBus = EventBus.getInstance();

    private CompositeSubscription mSubscriptions;
    private P mPresenter;
    protected boolean mWasActivityResultUpdated;
    protected abstract P newPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guarded so that a presenter already held by this instance is kept rather than replaced.
        if(mPresenter == null) {
            mPresenter = newPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getClass().getSimpleName(), "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(getClass().getSimpleName(), "onStart");
        mPresenter.attachView(this);
        // init runs on every start, so a presenter must tolerate repeated init calls across stop
        // and start cycles.
        mPresenter.init();
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d(getClass().getSimpleName(), "onStop");
        mPresenter.detachView();
        // Unsubscribes every stream bound since the last clear, right after the presenter is
        // detached, so no bound event reaches a stopped fragment.
        clearSubscriptions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getSimpleName(), "onDestroy");
        mPresenter = null;
    }

    protected <T> Observable<T> observeEvent(Class<T> klass) {
        // bind registers each subscriber in the composite before results are moved to the main
        // thread, so clearing the composite ends the whole chain.
        return mBus.filter(klass)
                .compose(bind())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected <T> Observable.Transformer<T, T> bind() {
        return this::bind;
    }

    /**
     * Lifting with an operator that returns its subscriber unchanged exposes each subscriber as it
     * subscribes. Adding it to the composite lets clearSubscriptions cancel it. The composite is
     * made lazily because clearSubscriptions nulls it, so the first bind after a stop starts a
     * fresh one.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(getClass().getSimpleName(), "onActivityResult");

        // Any other result code, including a plain success code, resets the flag to false.
        mWasActivityResultUpdated = resultCode == RESULT_UPDATED;
    }

    /**
     * whether or not RESULT_UPDATED was returned in onActivityResult
     * @see #onActivityResult
     */
    @Override
    public boolean wasActivityResultUpdated() {
        return mWasActivityResultUpdated;
    }

    // =============================================================================================
    // METHODS
    // =============================================================================================
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void startView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void startView(Class klass, Bundle extras) {
        // Launches through the context without a request code, unlike startViewForResult, which
        // goes through the fragment so the result comes back to onActivityResult.
        Intent intent = new Intent(getContext(), klass);
        intent.putExtras(extras);
        getContext().startActivity(intent);
    }

    @Override
    public void startViewForResult(Class klass, Bundle extras, int requestCode) {
        Intent intent = new Intent(getContext(), klass);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void finishViewDelayed(long duration) {
        // Runs finishView on the main looper after the given milliseconds; finishView checks for a
        // missing activity because the fragment may have detached by then.
        new Handler(Looper.getMainLooper()).postDelayed(this::finishView, duration);
    }

    @Override
    public void setViewResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
        }
    }

    @Override
    public void setViewResult(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    @Override
    public void showError(String message) {
    }
}
