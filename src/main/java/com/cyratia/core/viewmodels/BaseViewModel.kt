package com.cyratia.core.viewmodels

import android.annotation.SuppressLint
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.core.models.Action
import com.cyratia.core.models.ActionProcessor
import com.cyratia.core.models.EventInterpreter
import com.cyratia.core.models.Result
import com.cyratia.core.models.UiEvent
import com.cyratia.core.models.ViewState
import com.cyratia.core.schedulers.ISchedulerProvider
import com.cyratia.core.schedulers.SchedulerProvider
import com.cyratia.core.views.Renderer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

@Deprecated(message = "Use SurfingPandaViewModel")
abstract class BaseViewModel<T : ViewState> constructor(
    schedulerProvider: ISchedulerProvider = SchedulerProvider
) : MviViewModel<T>(schedulerProvider), EventInterpreter<UiEvent, Action>,
    ActionProcessor<Action, Result> {
    val viewState = MutableLiveData<T>()
    val errorState = SingleLiveEvent<Throwable>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Makes repeated processInitialEvent calls no-ops, so the renderer's initial event is sent at
     * most once per view model.
     */
    private var processedInitialEvent = false

    private var sub : Disposable? = null

    @SuppressLint("CheckResult")
    fun processInitialEvent(renderer: Renderer<*>) {
        if(processedInitialEvent.not()) {
            processEvent(renderer.getInitialEvent() as UiEvent)
            // Set only after processEvent returns. If the cast or processEvent throws, the flag
            // stays false and a later call retries.
            processedInitialEvent = true
        }
    }

    override val eventInterpreter by lazy { this }

    override val actionProcessor by lazy { this }

    /**
     * A PublishSubject does not replay. That is why processEvent subscribes before calling onNext;
     * otherwise the first event would be lost.
     */
    private val eventsObservable: PublishSubject<UiEvent> = PublishSubject.create()

    fun processEvent(uiEvent: UiEvent) {
        subscribeIfNotSubscribed()
        eventsObservable.onNext(uiEvent)
    }

    private fun subscribeIfNotSubscribed() {
        // An error in the stream disposes the subscriber, so the next processEvent rebuilds the
        // chain. The subject itself is not terminated by a downstream error.
        if (sub == null || (sub != null && sub!!.isDisposed)) {
            // Seeds observers with the latest reduced state before the rebuilt stream emits.
            viewState.value = currentState
            // With throttleWithTimeout, only the last state of a burst less than 100 ms apart
            // reaches viewState; intermediate states are dropped.
            sub = eventsObservable
                // run the ui events through the interpreter, processor and reducer into view states
                .compose(this.stateTransformer())
                // consume fast emissions on the producer thread, and only emit them to consumers
                // after no new events have been emitted for a configurable amount of time
                .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                // handle and return our results on the UI thread
                .observeOn(
                    AndroidSchedulers.from(
                        Looper.getMainLooper(),
                        true
                    )
                )
                // will automatically subscribe to and observe our stream and emit results to observers
                .subscribe({ state: T ->
                    // emit successful result on the UI thread
                    this.viewState.setValue(state)
                },
                    // if an error occurs on the event observable or any downstream event emitters, the emission is terminated
                    // all processed events just before the termination of the error are still emitted successfully
                    // log the error
                    { err: Throwable ->
                        Log.e("BaseViewModel","Error in main stream: $err")
                    })
            // Tracked so onCleared disposes it. clear() leaves the composite usable, so a later
            // resubscribe is still tracked.
            compositeDisposable.add(sub!!)
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object {
        private const val TAG = "BaseViewModel"
    }
}
