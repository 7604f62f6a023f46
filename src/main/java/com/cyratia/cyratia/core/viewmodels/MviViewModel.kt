/*
 * Builds the reactive pipeline that turns UI events into view states. Events become actions
 * through eventInterpreter, actions become results through actionProcessor, and reducer folds each
 * result into the state. Each reduced state is also written back to currentState, so a later
 * subscription starts where the last one stopped.
 */
package com.cyratia.cyratia.core.viewmodels

import androidx.lifecycle.ViewModel
import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.ActionProcessor
import com.cyratia.cyratia.core.models.EventInterpreter
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.ViewState
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentLinkedQueue

@Deprecated("Use SurfingPandaViewModel")
abstract class MviViewModel<T : ViewState> : ViewModel() {

    /**
     * The lambda reads the abstract members only when the transformer is applied, after a subclass
     * is fully built. publish lets the interpreter and the processor split their input into
     * branches that share one upstream subscription. The second observeOn brings results back to
     * the single shared thread, whatever scheduler the processor used, so the reducer handles one
     * result at a time. distinctUntilChanged drops a state equal to the one just before it.
     */
    private val stateTransformer: ObservableTransformer<UiEvent, T> = ObservableTransformer { event ->
        event
            .observeOn(Schedulers.single())
            .compose { events ->
                events.publish { uiEvents ->
                    Observable.merge(eventInterpreter.eventsToActions(uiEvents))
                }
            }
            .compose { actions ->
                actions.publish { actions ->
                    Observable.merge(actionProcessor.actionsToResults(actions))
                }
            }
            .observeOn(Schedulers.single())
            .compose(resultStateTransformer())
            .publish()
            .refCount()
            .distinctUntilChanged()
    }

    fun stateTransformer(): ObservableTransformer<in UiEvent, out T> = stateTransformer

    protected abstract val eventInterpreter: EventInterpreter<UiEvent, Action>

    protected abstract val actionProcessor: ActionProcessor<Action, Result>

    protected abstract val reducer: Reducer<T>

    /**
     * Seeds the scan and is overwritten after each reduction.
     */
    protected abstract var currentState: T

    private val stateChanges: ConcurrentLinkedQueue<T> = ConcurrentLinkedQueue()

    /**
     * scan emits the seed first and then one state per result. With seed S0 and results R1 and R2,
     * it emits S0, then reduce(S0, R1), then that state reduced with R2.
     */
    private fun resultStateTransformer() = ObservableTransformer<Result, T> { result ->
        result.scan(currentState) { state, result ->
            currentState = reducer.reduce(state, result)
            currentState
        }
    }

}
