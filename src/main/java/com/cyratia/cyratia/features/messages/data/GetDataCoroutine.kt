/*
 * Gathers the data needed to compose a message by starting concurrent async loads in the caller's
 * scope and combining their results into one success or error value. Loads tied to the team run
 * only when the session reports a selected team. Contact names and division teams load only when
 * the parameter carries a team or division id. Skipped loads fall back to null or an empty list,
 * while a missing user or role turns the whole result into an error.
 */
package com.cyratia.cyratia.features.messages.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GetDataCoroutine(
    private val param: EmailCreateDataWrapper.GetParam,
    private val wrapper: EmailCreateDataWrapper
) {
    suspend fun getData(scope: CoroutineScope): EmailCreateDataWrapper.EmailCreateData {
        return try {
            val userAsync = scope.async { wrapper.userAsync(param = param) }
            // A null teamId or divisionId skips the matching load, and the await below yields an
            // empty list instead.
            val contactUserNamesAsync = param.teamId?.let { scope.async { loadContactUserNames(wrapper, teamId = it, param = param) } }
            val divisionTeamsAsync = param.divisionId?.let { scope.async { DivisionTeamsAsync(wrapper, divisionId = it, param = param) } }
            val roleAsync = scope.async { RoleAsync(wrapper, param = param) }
            // Read once; it decides whether the six team-bound loads below are started at all.
            val hasSelectedTeam = wrapper.appSession.userSession().hasSelectedTeam()

            val teamAsync = if (hasSelectedTeam) scope.async { wrapper.teamAsync(param = param) } else null
            val planAsync = if (hasSelectedTeam) scope.async { PlanAsync(wrapper, param = param) } else null
            val membersAsync = if (hasSelectedTeam) scope.async { MembersAsync(wrapper, param = param) } else null
            val divisionMembersAsync = if (hasSelectedTeam) scope.async { DivisionMembersAsync(wrapper, param = param) } else null
            val emailAddressesAsync = if (hasSelectedTeam) scope.async { EmailAddressesAsync(wrapper, param = param) } else null
            val messagingPermissionAsync = if (hasSelectedTeam) scope.async { MessagingPermissionAsync(wrapper, param = param) } else null

            // Every load was started before the first await, so they can overlap rather than run
            // one after another.
            val team = teamAsync?.await()
            val plan = planAsync?.await()
            val teamMembers = membersAsync?.await() ?: emptyList()
            val memberEmailAddresses = emailAddressesAsync?.await() ?: emptyList()
            val divisionMembers = divisionMembersAsync?.await() ?: emptyList()
            val messagingPermissionCode = messagingPermissionAsync?.await()
            val user = userAsync.await()
            val memberNames = contactUserNamesAsync?.await() ?: emptyList()
            val divisionTeams = divisionTeamsAsync?.await() ?: emptyList()
            // A failed role fetch ends up as the generic error below
            val ownRole = try {
                roleAsync.await()
            } catch (e: Exception) {
                null
            }

            // Team, plan and messaging permission may stay null in a success; only user and role
            // are required.
            if (user != null && ownRole != null) {
                EmailCreateDataWrapper.EmailCreateData.Success(
                    user = user,
                    team = team,
                    role = ownRole,
                    plan = plan,
                    contactUserNames = memberNames,
                    members = teamMembers,
                    divisionMembers = divisionMembers,
                    divisionTeams = divisionTeams.map { it.id },
                    emailAddresses = memberEmailAddresses,
                    messagingPermission = messagingPermissionCode
                )
            } else {
                EmailCreateDataWrapper.EmailCreateData.Error(Exception("Error fetching data"))
            }
        } catch (e: Throwable) {
            EmailCreateDataWrapper.EmailCreateData.Error(e)
        }
    }
}
