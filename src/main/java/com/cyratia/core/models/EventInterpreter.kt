/*
 * Contract that turns a stream of UI events into several streams of actions.
 */
package com.cyratia.core.models

import io.reactivex.Observable

interface EventInterpreter<E : UiEvent, A : Action> {
    fun eventsToActions(events: Observable<E>): List<Observable<out A>>
}
