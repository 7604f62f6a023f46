/*
 * Decides which optional tabs the event detail screen adds, and the assignments tab's index, from
 * plan, team preference, team and event flags. The upsell and availability checks split on
 * plan.hasAvailabilities, so at most one of them is true, and assignmentTabPosition counts
 * whichever one holds.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.states

import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

data class TabState(
    private val role: TeamRole,
    private val team: Team,
    private val plan: Plan,
    private val prefs: TeamsPreference,
    private val event: Event,
    val shouldSelectAssignmentsTab: Boolean
) {

    fun getUpsellCarouselParameters(): UpsellCarouselParameters =
        UpsellCarouselParameters(
            plan,
            role,
            team,
            UpsellCarouselParameters.AVAILABILITY,
            UpsellCarouselParameters.AVAILABILITY
        )

    /**
     * The upsell stands in for the availability tab when the plan lacks availabilities but the
     * preference enables them, and is never added for a team in a league.
     */
    fun shouldAddAvailUpsellTab(): Boolean =
        !plan.hasAvailabilities && prefs.isAvailabilitiesEnabled && !team.isInLeague

    fun shouldAddAvailTab(): Boolean =
        plan.hasAvailabilities && prefs.isAvailabilitiesEnabled && event.tracksAvailability

    /**
     * Game events consult the games preference and all other events the events preference; both
     * also need plan support and the overall assignments preference.
     */
    fun shouldAddAssignmentsTab(): Boolean {
        val shouldAddForGame = event.isGame && prefs.isAssignmentsEnabledForGames
        val shouldAddForEvent = !event.isGame && prefs.isAssignmentsEnabledForEvents

        return plan.hasAssignments && prefs.isAssignmentsEnabled && (shouldAddForGame || shouldAddForEvent)
    }

    @get:SuppressWarnings("UnnecessaryParentheses")
    val assignmentTabPosition: Int
        get() = if (shouldAddAssignmentsTab()) {
            // With no availability or upsell tab the index is 1, with either one it is 2, and -1
            // means no assignments tab.
            if (!shouldAddAvailUpsellTab() && !shouldAddAvailTab()) 1 else 2
        } else -1
}
