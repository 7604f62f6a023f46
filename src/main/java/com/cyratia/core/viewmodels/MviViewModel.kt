package com.cyratia.core.viewmodels

import androidx.lifecycle.ViewModel

import com.cyratia.core.models.Action
import com.cyratia.core.models.ActionProcessor
import com.cyratia.core.models.EventInterpreter
import com.cyratia.core.models.Reducer
import com.cyratia.core.models.Result
import com.cyratia.core.models.UiEvent
import com.cyratia.core.models.ViewState
import com.cyratia.core.schedulers.ISchedulerProvider

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

import java.util.concurrent.ConcurrentLinkedQueue

@Deprecated(message = "Use SurfingPandaViewModel")
abstract class MviViewModel<T : ViewState> constructor(
    val schedulerProvider: ISchedulerProvider
) : ViewModel() {
    private val stateChanges = ConcurrentLinkedQueue<T>()
    protected abstract val eventInterpreter: EventInterpreter<UiEvent, Action>

    protected abstract val actionProcessor: ActionProcessor<Action, Result>

    /**
     * Read as the scan seed each time the transformer is applied, and overwritten on every
     * reduction. A rebuilt stream therefore resumes from the last state.
     */
    protected abstract var currentState: T

    protected abstract val reducer: Reducer<T>

    /**
     * Used to process events emitted from the UI via our publish subject, where our [UiEvent] is relayed to our model, where its interpreted
     * mapped to an [Action] and processed into a [Result] and finally reduced into a [ViewState]
     */
    private val stateTransformer: ObservableTransformer<in UiEvent, out T> =
        ObservableTransformer<UiEvent, T> { eventObservable: Observable<UiEvent> ->
            eventObservable
                // observe our queue of ui events on a background single thread
                .observeOn(schedulerProvider.singleScheduler)
                // serialize our enqueued [UiEvent]'s into a serialized queue of interpreted [Action]'s in a single thread, this is done so that the resulting stream of [Action]'s,
                // which is merged from all of the different mapped source streams internally in this method will in turn be processed sequentially
                .compose { sharedEventObservable: Observable<UiEvent> ->
                    // this function is multicast, so we will be storing a reference to our source stream until the downstream has added their subscribers
                    sharedEventObservable.publish { s ->
                        Observable.merge(
                            this.eventInterpreter.eventsToActions(
                                s
                            )
                        )
                    }
                } // serialize our same [Action]'s from the upstream operators, & in the same order processed, from above into a rx stream, in a single threaded queue and process them into
                // resulting [Result]'s
                .compose { sharedActionObservable: Observable<Action> ->
                    // this function is multicast, so we will be storing a reference to our source stream with the downstream has added their subscribers
                    sharedActionObservable.publish { a ->
                        Observable.merge(
                            this.actionProcessor.actionsToResults(
                                a
                            )
                        )
                    }
                }
                // reduce our results from the upstream operators, & in the order processed, from above into a single aggregated [ViewState], in the same single threaded queue,
                // using an internal reducer
                .observeOn(schedulerProvider.singleScheduler)
                .compose(resultStateTransformer())
                .publish()
                // refCount shares a single upstream subscription while there are subscribers
                .refCount()
                // don't re-emit the same viewstate, this could theoretically send the exact instance, so we can verify for equality as well
                .distinctUntilChanged()
        }

    /**
     * Returns the same transformer instance on every call.
     */
    fun stateTransformer(): ObservableTransformer<in UiEvent, out T> = stateTransformer

    /**
     * Processes our interpreted [Result]'s into a [ViewState] via our [Reducer] implementations
     *
     * @return our transformer which allows us to return a rx stream of view states
     */
    internal fun resultStateTransformer(): ObservableTransformer<in Result, out T> =
        ObservableTransformer<Result, T> { resultObservable: Observable<Result> ->
            resultObservable
                // process our [Reducer]'s using the source stream of input results on the upstream results stream and aggregate them into [ViewState]'s
                .scan(currentState, BiFunction<T, Result, T> { state: T, result: Result ->
                    this.currentState = reducer.reduce(state, result)
                    // scan emits the seed first, then each reduction. Example: seed S0 with
                    // results R1, R2 emits S0, S1 = reduce(S0, R1), S2 = reduce(S1, R2).
                    // Reductions never overlap because observeOn delivers serially. refCount drops
                    // the upstream when the last subscriber leaves. distinctUntilChanged then
                    // suppresses any state equal to the previous one.
                    currentState
                })
        }
}
