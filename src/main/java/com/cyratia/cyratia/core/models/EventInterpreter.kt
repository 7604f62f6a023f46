/*
 * Declares how a stream of UI events is turned into a list of action streams.
 */
package com.cyratia.cyratia.core.models

import io.reactivex.Observable

interface EventInterpreter<E : UiEvent, A : Action> {
    fun eventsToActions(events: Observable<E>): List<Observable<out A>>
}
