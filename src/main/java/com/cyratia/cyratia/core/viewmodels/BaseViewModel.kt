/*
 * Sends UI events through the state pipeline from MviViewModel and posts each resulting state to
 * viewState on the main thread. The class serves as its own event interpreter and action
 * processor, so a subclass supplies the logic that turns events into actions and actions into
 * results. The subscription is made on the first processed event and remade if an error has ended
 * it.
 */
package com.cyratia.cyratia.core.viewmodels

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionProcessor
import com.cyratia.cyratia.core.models.EventInterpreter
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.views.Renderer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit

@Deprecated("Use SurfingPandaViewModel")
abstract class BaseViewModel<T : ViewState> : MviViewModel<T>(),
  EventInterpreter<UiEvent, Action>,
  ActionProcessor<Action, Result> {

    companion object {
        private const val TAG = "BaseViewModel"
    }

    // Specifies whether or not the first view's initial event has been processed yet
    private var processedInitialEvent = false

    val viewState = MutableLiveData<T>()
    val errorState = SingleLiveEvent<Throwable>()

    private var sub: Disposable? = null
    private val compositeDisposable = CompositeDisposable()

    override val eventInterpreter: EventInterpreter<UiEvent, Action> by lazy { this }

    override val actionProcessor: ActionProcessor<Action, Result> by lazy { this }

    private val eventsObservable = PublishSubject.create<UiEvent>()

    fun processInitialEvent(renderer: Renderer<*>) {
        if (!processedInitialEvent) {
            processEvent(renderer.getInitialEvent())
            // The flag is set only after the event is sent, so later calls, such as from a
            // recreated view, send nothing.
            processedInitialEvent = true
        }
    }

    fun processEvent(uiEvent: UiEvent) {
        // Must run before onNext, because a PublishSubject drops events sent while nothing is
        // subscribed.
        subscribeIfNotSubscribed()

        eventsObservable.onNext(uiEvent)
    }

    private fun subscribeIfNotSubscribed() {
        // The observer is disposed once an error ends the stream, so the next event builds a fresh
        // subscription.
        if(this.sub == null || sub?.isDisposed == true){
            // Create initial view state
            viewState.value = currentState

            // Setting viewState first gives observers a state before any event has produced one,
            // and after a resubscription it republishes the last reduced state. The throttle emits
            // a state only after 100 ms pass with no newer one, so a quick burst of events shows
            // only its last state. An error is only logged, and the next processEvent rebuilds the
            // stream.
            val sub = eventsObservable
                .compose(stateTransformer())
                .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
                .subscribe({ mainState ->
                    viewState.value = mainState
                }, { error ->
                    SentryLogcatAdapter.e(TAG, "Error in main stream: $error")
                })

            this.sub = sub
            compositeDisposable.add(sub)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the event subscription, which also makes sub report that it is disposed.
        compositeDisposable.clear()
    }

}
