package com.cyratia.core.advertising.context

import com.cyratia.core.models.snapi.TeamRole

/**
 * False for a null teamId or when no role matches that team. Any one qualifying role for the team
 * is enough.
 */
internal fun List<TeamRole>.isManagerOrHigher(teamId: String?): Boolean {
    if (teamId == null) return false
    val rolesForTeam = filter { it.teamId == teamId }
    return if (rolesForTeam.isEmpty()) {
        false
    } else {
        rolesForTeam.any {team -> team.isOwner || team.isManager || team.isCommissioner || team.isLeagueOwner
        }
    }
}
