/*
 * Lineup states: unpublished, not created, hidden, or published, which carries the team kind, a
 * count and a manager-or-owner flag.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

sealed class LineupState {

    object UnpublishedLineupState : LineupState()

    data class PublishedLineupState(
        val isNonSportsTeam: Boolean,
        val count: Int,
        val isManagerOrOwner: Boolean
    ) : LineupState()

    object NotCreatedLineupState : LineupState()

    object HideLineupState : LineupState()
}
