/*
 * Maps a single action stream into several result streams, each emitting subtypes of R.
 */
package com.cyratia.cyratia.core.models

import io.reactivex.Observable

interface ActionProcessor<A: Action, R: Result> {
    fun actionsToResults(actions: Observable<A>): List<Observable<out R>>
}
