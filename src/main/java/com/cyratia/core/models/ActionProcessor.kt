/*
 * Processors turn one stream of actions into several result streams.
 */
package com.cyratia.core.models

import io.reactivex.Observable

interface ActionProcessor<A : Action, R : Result> {
    fun actionsToResults(actions: Observable<A>): List<Observable<out R>>
}
