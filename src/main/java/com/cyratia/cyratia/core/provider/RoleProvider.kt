/*
 * Resolves the current user's TeamRole from UserSession data. With a team selected, getCurrentRole
 * loads the contact and member for the team's role member id and builds the role from both. If
 * either is missing, it retries once with a forced refresh and then throws
 * RoleNotAvailableException. Without a selected team, it falls back to getHighestRole. That method
 * picks the highest RoleType among the user's roles, optionally limited to a team, to divisions,
 * or to both.
 */
package com.cyratia.cyratia.core.provider

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.UserSession
import com.cyratia.cyratia.lumberjack.Lumberjack

class RoleProvider(
    private val userSession: UserSession
) {

    @Throws(RoleNotAvailableException::class)
    suspend fun getCurrentRole(forceRefresh: Boolean = false): TeamRole {
        if (!userSession.hasSelectedTeam())
            return getHighestRole(forceRefresh = forceRefresh)

        val userId = userSession.userId
        val roleMemberId = userSession.teamSession().roleMemberId
        var contactException: Throwable? = null
        // The callback keeps the load error so that a later exception can report which load failed
        // and chain it as the cause.
        val contacts = userSession.userRepository.contactsResource(roleMemberId).firstSuccessOrNullData(
                forceRefresh
        ) { contactException = it; Lumberjack().log("Error loading contact for current user ID: $userId and member ID: $roleMemberId", it, "RoleProvider") }

        // The contact must match both the user and the role member; a contact for another user
        // under the same member is ignored.
        val contact = contacts?.firstOrNull {
            it.userId == userId && it.memberId == roleMemberId
        }

        var memberException: Throwable? = null
        val member = userSession.userRepository.memberResource(roleMemberId).firstSuccessOrNullData(
                forceRefresh
        ) { memberException = it; Lumberjack().log("Error loading member for current user ID: $userId and member ID: $roleMemberId", it, "RoleProvider") }

        if (contact != null && member != null)
            return TeamRole.fromItems(userId, member, contact)

        // This branch runs only on a refreshed attempt. The cause is the contact error if there
        // was one, otherwise the member error.
        if (forceRefresh) throw RoleNotAvailableException(
                "Could not resolve role.\nuserId: $userId\nroleMemberId: $roleMemberId\nSuccessfully loaded contact: ${contactException == null}\nSuccessfully loaded member: ${memberException == null}",
              contactException ?: memberException
        )

        // Retries with forceRefresh true, so this recursion goes at most one level deep: the
        // second call either returns or throws.
        return getCurrentRole(true)
    }

    @Throws(RoleNotAvailableException::class)
    suspend fun getHighestRole(
            teamId: String? = null,
            divisionIds: List<String>? = null,
            forceRefresh: Boolean = false
    ): TeamRole {
        val userRolesResult = userSession.userRepository.userRoles(forceRefresh)
        // A failed role load fails the whole call instead of being treated as an empty role list.
        if (userRolesResult.error != null) throw RoleNotAvailableException(cause = userRolesResult.error)
        val result = when {
            // An empty divisionIds list is still non-null, so it takes a division branch and
            // matches no roles.
            teamId != null && divisionIds != null -> {
                val teamRole = getHighestTeamRoleForTeamId(userRolesResult.roles, teamId)
                val divisionRole = getHighestTeamRoleForDivisionId(userRolesResult.roles, divisionIds)
                if (teamRole != null && divisionRole != null) {
                    val teamRoleType = TeamRole.RoleType.fromTeamRole(teamRole)
                    val divisionRoleType = TeamRole.RoleType.fromTeamRole(divisionRole)
                    // On equal role types the division role wins. Example: if the team role and
                    // division role map to the same RoleType, divisionRole is returned.
                    if (teamRoleType <= divisionRoleType) divisionRole else teamRole
                } else teamRole ?: divisionRole
            }
            teamId != null -> getHighestTeamRoleForTeamId(userRolesResult.roles, teamId)
            divisionIds != null -> getHighestTeamRoleForDivisionId(userRolesResult.roles, divisionIds)
            else -> getHighestTeamRoleForAllTeamsAndDivisions(userRolesResult.roles)
        }
        // The result is null when no role passes the filter or the user has no roles at all.
        if (result == null)
            throw RoleNotAvailableException("Unable to determine highest team role - Team ID: $teamId - Division IDs: $divisionIds")
        return result
    }

    private fun getHighestTeamRoleForTeamId(roles: List<TeamRole>, teamId: String): TeamRole? =
            roles.filter { it.teamId == teamId }.maxByOrNull { TeamRole.RoleType.fromTeamRole(it) }

    /**
     * Roles whose divisionId is not in the list are dropped.
     */
    private fun getHighestTeamRoleForDivisionId(roles: List<TeamRole>, divisionIds: List<String>): TeamRole? =
            roles.filter { divisionIds.contains(it.divisionId) }.maxByOrNull { TeamRole.RoleType.fromTeamRole(it) }

    private fun getHighestTeamRoleForAllTeamsAndDivisions(roles: List<TeamRole>): TeamRole? =
            roles.maxByOrNull { TeamRole.RoleType.fromTeamRole(it) }


}
