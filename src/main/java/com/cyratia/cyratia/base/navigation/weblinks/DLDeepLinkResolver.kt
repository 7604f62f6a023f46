/*
 * Turns links on the dynamic-link host into app destinations. Logged-out users go to login
 * carrying the link. Otherwise the path, minus its leading slash, picks an add-event, home or
 * add-roster handler, and anything else falls back to the team list. The add-event and add-roster
 * handlers look up the user's role for the link's team_id and switch the session's selected team
 * when it differs, before building the destination. Role lookup blocks the calling thread while it
 * may load roles from the repository.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.net.Uri

import com.cyratia.cyratia.base.navigation.createEvent
import com.cyratia.cyratia.base.navigation.login
import com.cyratia.cyratia.base.navigation.roleResolver
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.PendingDestination
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.UserSession
import com.cyratia.cyratia.navigation.Destination

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

@Deprecated(
    message = "Firebase Dynamic Link support is going away soon. Once we have enough adoption of AND-377, " +
            "we can delete this file and all FDL related code.",
    replaceWith = ReplaceWith(expression = "AppDeeplinkResolver")
)
class DLDeepLinkResolver @Inject constructor(private val appSession: AppSession) :
    WebLinkPathResolver {

    /**
     * Claims a link by exact host match only; the path is not checked here.
     */
    override fun canHandlePath(link: Uri): Boolean {
        return link.host == WebLinkHostDestinationResolver.DL_CYRATIA_WEB_LINK_HOST
    }

    /**
     * Resolved from appSession on every access, so each use reads whatever session appSession
     * returns at that moment.
     */
    private val userSession: UserSession
        get() = appSession.userSession()

    private val userRepo: UserRepository
        get() = userSession.userRepository

    override fun getDestination(link: Uri): Destination {
        if (!appSession.isLoggedIn()) {
            // The original link is passed to login as a one-element list.
            return login(arrayListOf(link.toString()))
        }

        // For "/add-event" the action is "add-event"; a null path gives a null action, which
        // matches no case.
        val action = link.path?.removePrefix("/")
        when (action) {
            SupportedActions.ADD_EVENT -> return getAddEventDestination(link)
            SupportedActions.HOME -> return getHomeDestination(link)
            SupportedActions.ADD_ROSTER -> return getAddRosterDestination(link)
        }

        // Reached for unknown actions and for links with no path.
        return teamList()
    }

    private fun getAddEventDestination(link: Uri): Destination {
        val destinationTeamId = getTeamId(link) ?: return teamList()

        val destinationUser = getUserRoleForTeam(destinationTeamId)
            ?: return teamList()

        // With no selected team the active id is null, so any destination team differs and setTeam
        // runs.
        val activeTeamId = if (userSession.hasSelectedTeam()) userSession.teamSession().teamId else null
        if (activeTeamId != destinationTeamId) {
            // The session team is set with the found role's id and parentId before the destination
            // is built.
            appSession.userSession().setTeam(destinationTeamId, destinationUser.id, destinationUser.parentId)
        }
        return createEvent(
            teamId = destinationTeamId,
            roleId = destinationUser.id
        )
    }

    private fun getAddRosterDestination(link: Uri): Destination {
        // Same query lookup that getTeamId performs for add-event.
        val destinationTeamId = link.getQueryParameter("team_id") ?: return teamList()

        val destinationUser = getUserRoleForTeam(destinationTeamId)
            ?: return teamList()

        val activeTeamId = if (userSession.hasSelectedTeam()) userSession.teamSession().teamId else null
        if (activeTeamId != destinationTeamId) {
            appSession.userSession().setTeam(destinationTeamId, destinationUser.id, destinationUser.parentId)
        }
        // The full link string is carried along as campaignUrl.
        return team(
            teamId = destinationTeamId,
            campaignUrl = link.toString()
        )
    }

    private fun getHomeDestination(link: Uri): Destination {
        // A missing or non-numeric value becomes 0, for example "abc" gives 0 and "2" gives 2.
        val initialTeamNavItem = link.getQueryParameter("initial_team_nav_item")?.toIntOrNull() ?: 0

        val teamId = link.getQueryParameter("team_id") ?: return teamList()

        val roleId = link.getQueryParameter("role_id")
        // Without role_id, the role resolver gets only the team and the whole link as a pending
        // destination.
        if (roleId == null) {
            return roleResolver(teamId, PendingDestination(link.toString()))
        }

        val roleMemberId = link.getQueryParameter("arg_role_member_id")
        if (roleMemberId == null) {
            // With role_id but no member id, the role resolver also receives roleId.
            return roleResolver(teamId, roleId, PendingDestination(link.toString()))
        }

        // The home handler does not change the session's selected team, unlike add-event and
        // add-roster.
        return team(
            teamId = teamId,
            roleId = roleId,
            memberId = roleMemberId,
            navIndex = initialTeamNavItem
        )
    }

    // Uses the cached roles first and falls back to loading them from the repository.
    private fun getUserRoleForTeam(destinationTeamId: String): TeamRole? = runBlocking {
        // The repository fallback runs when the cached value is null or has no role for the team.
        // A null result from both makes callers return teamList().
        userRepo.userRolesLiveData.value?.roles?.find { it.teamId == destinationTeamId }
            ?: userRepo.userRoles().roles.find { it.teamId == destinationTeamId }
    }

    private fun getTeamId(link: Uri) = link.getQueryParameter("team_id")

    /**
     * Compared against the link path after its leading slash is removed.
     */
    object SupportedActions {
        const val HOME = "home"
        const val ADD_EVENT = "add-event"
        const val ADD_ROSTER = "add-roster"
    }
}
