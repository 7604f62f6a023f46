/*
 * Models team data as either absent or fully loaded, so the role, the members and the team are
 * only present together.
 */
package com.cyratia.cyratia.features.team.state

import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole

sealed class CurrentRoleMembersTeamState {
    object NoData : CurrentRoleMembersTeamState()
    data class HasData(
        val currentRole: TeamRole,
        val members: List<Member>,
        val team: Team
    ) : CurrentRoleMembersTeamState()
}
