/*
 * Stateless rules for the team tabs. They check the active role against a role list, judge trial
 * timing from team.billedAt against the current clock, list the visible teams other than the
 * selected one, and decide whether to show the update-contact banner.
 */
package com.cyratia.cyratia.features.team.tabs

import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.surfingpandas.SurfingPandaLogic
import org.joda.time.DateTime

class TeamTabsLogic : SurfingPandaLogic {

    fun isOwnerRoleActive(
        roles: List<TeamRole>,
        activeRoleId: String?
    ): Boolean {
        // A null activeRoleId or no matching role gives false, and if several roles share the id,
        // the first one decides.
        return activeRoleId?.let {
            roles.firstOrNull { role -> role.id == activeRoleId }?.isOwner;
        } ?: false
    }

    fun isOwnerOrManagerRoleActive(
        roles: List<TeamRole>,
        activeRoleId: String?
    ): Boolean {
        return activeRoleId?.let {
            roles.firstOrNull { role -> role.id == activeRoleId }?.run {
                this.isOwner || this.isManager
            }
        } ?: false
    }

    fun isTrialExpiringInNext5Days(
        team: Team,
        plan: Plan
    ): Boolean {
        // Example: billedAt three days ahead gives true, while six days ahead or any past time
        // gives false.
        if (plan.isTrial) {
            return team.billedAt?.let {
                it.isAfterNow && it.isBefore(DateTime.now().plusDays(5))
            } ?: false
        }
        return false
    }

    fun isTrialExpired(
        team: Team,
        plan: Plan
    ): Boolean {
        // Applies only when plan.isFree; it is true once billedAt has passed and false when
        // billedAt is null.
        if (plan.isFree) {
            return team.billedAt?.isBeforeNow ?: false
        }
        return false
    }

    fun getOtherActiveTeamIds(
        selectedTeamId: String,
        activeTeams: List<Team>
    ): List<String> {
        // Hidden teams are dropped first, then the selected id; the rest keep input order and any
        // duplicates.
        return activeTeams
            .filterNot {
                it.isHiddenOnDashboard;
            }
            .mapNotNull {
                when (it.id) {
                    selectedTeamId -> null
                    else -> it.id
                }
            }
    }

    fun shouldShowUpdateContactBanner(
        hasTapped: Boolean,
        bannerDisplayCount: Int,
        bannerDisplayLimit: Int
    ): Boolean {
        // Example: not tapped, count 2 and limit 3 gives true; count 3 or a tap gives false.
        return !hasTapped && bannerDisplayCount < bannerDisplayLimit
    }
}
