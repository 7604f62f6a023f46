/*
 * Sends team-tab analytics. Six custom dimensions taken from the role, plan, team, sport and user
 * are logged once for the life of the process, and roster events are logged for badge taps and
 * sort menu picks. The object holds a flag so that repeat calls with the same or different data
 * log nothing further.
 */
package com.cyratia.cyratia.features.team.tabs

import com.cyratia.core.analytics.Analytics
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.User
import com.cyratia.cyratia.R

object TeamTabsAnalyticsHelper {

    /**
     * Shown code never resets this flag, so once it is true every later call is ignored, even for
     * another team or user.
     */
    private var hasSetCustomDimensions = false

    fun setCustomDimensions(
        role: TeamRole?,
        plan: Plan?,
        team: Team?,
        sport: Sport?,
        user: User?
    ) {
        // A call with any null argument returns without setting the flag, so a later call with
        // complete data can still log.
        if (hasSetCustomDimensions || role == null || plan == null || team == null || sport == null || user == null) {
            return
        }

        Analytics.logCustomDimension(4, user.id)
        Analytics.logCustomDimension(2, sport.name)
        Analytics.logCustomDimension(3, plan.name)
        Analytics.logCustomDimension(5, team.id)
        // A missing payment provider is logged as the literal text "null".
        Analytics.logCustomDimension(6, team.activePaymentProvider ?: "null")
        Analytics.logCustomDimension(1, role.getRoleType())

        hasSetCustomDimensions = true
    }

    fun trackUpdateContactBadgeTapped() {
        Analytics.logEvent("Roster", "Tap Badged Roster")
    }

    /**
     * Any menu id other than the five sort items logs nothing.
     */
    fun trackMenuItemTapped(menuItemId: Int) {
        when (menuItemId) {
            R.id.action_sort_gender -> {
                Analytics.logEvent("Roster", "Sort Gender")
            }
            R.id.action_sort_last -> {
                Analytics.logEvent("Roster", "Sort Last")
            }
            R.id.action_sort_first -> {
                Analytics.logEvent("Roster", "Sort First")
            }
            R.id.action_sort_jersey_number -> {
                Analytics.logEvent("Roster", "Sort Jersey #")
            }
            R.id.action_sort_position -> {
                Analytics.logEvent("Roster", "Sort Position")
            }
        }
    }
}
