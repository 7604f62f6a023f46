/*
 * Closed set of cases for an event's result area; the past, future and live cases carry edit and
 * game flags, while hidden and cancelled carry no data.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

sealed class ResultState {
    data class InThePast(val canEditResults: Boolean, val isGame: Boolean) : ResultState()
    data class InTheFuture(val canEditResults: Boolean, val isGame: Boolean) : ResultState()
    data class Live(val canEditResults: Boolean, val isGame: Boolean) : ResultState()
    /**
     * Unlike the time-based cases, this case has no isGame flag.
     */
    data class PostGameReport(
            val scoreEntered: Boolean,
            val gameEventResults: GameEventResults,
            val canEditResults: Boolean,
    ) : ResultState()
    object Hidden : ResultState()
    object Cancelled : ResultState()
}
