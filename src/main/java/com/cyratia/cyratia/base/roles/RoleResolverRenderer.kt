/*
 * Turns a loaded role-resolution state into navigation. Once a team outside an archived season and
 * its roles are present, it narrows the roles to those usable for that team and then takes one of
 * three paths: it routes straight to the pending deeplink with role parameters appended, it emits
 * a failure event so divisional roles can be tried, or it shows a role picker. Both routing and
 * the picker build their targets through createDeeplink and createDestination. Every dead end goes
 * through exit, which shows an error dialog and resets navigation to the team list.
 */
package com.cyratia.cyratia.base.roles

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.adapter.GenericAdapter
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject

class RoleResolverRenderer @Inject constructor(
    private val router: Router,
    val appSession: AppSession
) : Renderer<RoleResolverViewState>() {

    /**
     * Bound in setUpWithRootView, so rendering a loading state before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseContainerView: BaseContainerView

    /**
     * Kept so that a later render cannot stack a second picker while one is already showing.
     */
    var rolesDialog: AlertDialog? = null

    /**
     * No events are exposed here; the only event this class sends goes through relay in
     * handleRoles.
     */
    override fun getEventsObservable(): Observable<UiEvent> = Observable.empty()

    override fun render(state: RoleResolverViewState) {
        when {
            // Loading takes precedence over an error, and an error ends in exit through
            // renderError.
            state.isLoading -> baseContainerView.showLoading()
            state.error != null -> renderError(state.error?.message)
            else -> {
            }
        }

        val roles = state.roles.item
        val team = state.team.item
        // Roles are resolved only after loading has finished and both the team and its roles are
        // present. An archived season exits before any role is considered.
        if (!state.isLoading && roles != null && team != null) {

            if (team.isArchivedSeason) {
                exit()
                return
            }

            handleRoles(roles, team, state.selectedRoleId, state.divisionalRolesAttempted)
        }

        // Loading has finished without a team while a destination is still pending, so nothing can
        // be resolved and the screen exits.
        if (!state.isLoading && team == null && state.pendingDestination != null) {
            exit()
        }
    }

    private fun handleRoles(
        teamRoles: List<TeamRole>,
        team: Team,
        roleId: String?,
        divisionRolesAttempted: Boolean
    ) {
        val teamId = team.id

        // Keeps roles with access to the team or its division. Once divisional roles have been
        // attempted, commissioner roles also qualify, so a commissioner-only list is empty on the
        // first pass but not on the second.
        val roles = teamRoles.filter {
            it.canAccessTeam(teamId, listOf(team.divisionId)) ||
                    (divisionRolesAttempted && it.isCommissioner)
        }

        if (roles.isEmpty()) {
            // A league team gets one extra attempt: the first empty result emits
            // RoleResolutionFailedEvent. When divisionRolesAttempted is already true, or the team
            // is not in a league, an empty list exits.
            if (team.isInLeague && !divisionRolesAttempted) {
                relay.accept(RoleResolutionFailedEvent())
            } else {
                exit()
            }
            return
        }

        val pendingDestinationUrl = fragment?.arguments?.getString("pending_destination")

        // A single usable role skips the picker.
        if (roles.size == 1) {
            val role = roles[0]
            route(pendingDestinationUrl, teamId, role.id, role.parentId)
            return
        }

        if (roleId != null) {
            // The preselected id is looked up in the unfiltered teamRoles, so it routes even if
            // the filter above removed that role.
            val role = teamRoles.firstOrNull { it.id == roleId }
            if (role != null) {
                route(pendingDestinationUrl, teamId, roleId, role.parentId)
                return
            }
        }

        displayRoleDialog(pendingDestinationUrl, roles, teamId)
    }

    private fun displayRoleDialog(
        pendingDestinationUrl: String?,
        teamRoles: List<TeamRole>,
        teamId: String
    ) {

        // Without a pending destination, a row would have nowhere to navigate, so this exits
        // instead of showing the picker.
        pendingDestinationUrl ?: run {
            exit()
            return
        }

        if (rolesDialog?.isShowing == true) return

        val layoutView = LayoutInflater.from(fragment!!.requireContext())
            .inflate(R.layout.dialog_persona_selector, null)
        val recyclerView =
            layoutView.findViewById<RecyclerView>(R.id.recyclerView_persona_selector)

        recyclerView.layoutManager = LinearLayoutManager(fragment!!.requireContext())

        // The label precedence is owner, then manager, then the role's own position. A blank
        // position falls back to Non-Player or Player.
        val rows = teamRoles.map { role ->
            val position = when {
                role.isOwner -> "Owner"
                role.isManager -> "Manager"
                role.position.isEmpty() && role.isNonPlayer -> "Non-Player"
                role.position.isEmpty() && !role.isNonPlayer -> "Player"
                else -> role.position
            }

            val destination = createDestination(
                createDeeplink(pendingDestinationUrl, teamId, role.id, role.parentId)
            )

            GenericListRow(
                primaryText = role.name,
                secondaryText = position,
                iconUrl = role.photoLink,
                navigationCommand = NavigationCommand.NewRoot(destination),
                rowId = role.id,
                type = "role",
                extras = mapOf("arg_role_member_id" to role.parentId)
            )
        }

        // The dialog is not cancellable, so it can only close through a row click that matches a
        // role.
        rolesDialog = AlertDialog.Builder(fragment!!.requireContext())
            .setTitle(R.string.choose_role)
            .setView(layoutView)
            .setCancelable(false)
            .create()

        val adapter = GenericAdapter(
            rolesDialog as LifecycleOwner,
            router,
            object : BaseAdapter.Listener {
                override fun onRowClicked(row: Row) {
                    val role = teamRoles.firstOrNull { it.id == row.rowId }

                    role?.let {
                        // The chosen team and role are stored in the user session before the
                        // dialog is dismissed.
                        appSession.userSession().setTeam(teamId, it.id, it.parentId)
                        rolesDialog?.dismiss()
                    }
                }

                override fun onRowLongClicked(row: Row) {
                }
            })

        adapter.accept(rows)
        recyclerView.adapter = adapter

        rolesDialog?.show()
    }

    private fun route(pendingDestinationUrl: String?, teamId: String?, roleId: String?, roleMemberId: String?) {

        pendingDestinationUrl ?: run {
            exit()
            return
        }

        val deeplink = createDeeplink(pendingDestinationUrl, teamId, roleId, roleMemberId)
        val destination = createDestination(deeplink)
        router.newRoot(destination)
    }

    // Appends the chosen role and team as query parameters to the pending deeplink.
    private fun createDeeplink(pendingDestinationUrl: String, teamId: String?, roleId: String?, roleMemberId: String?): String {
        var deeplinkUrl = pendingDestinationUrl

        deeplinkUrl += if (Uri.parse(pendingDestinationUrl).query == null) "?" else "&"
        deeplinkUrl += "role_id=$roleId"
        deeplinkUrl += "&arg_role_member_id=$roleMemberId"
        deeplinkUrl += "&team_id=$teamId"

        return deeplinkUrl
    }

    private fun createDestination(uriString: String): Destination = DeeplinkDestination("role_resolver_deeplink", Uri.parse(uriString)
    )

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)
        baseContainerView = view.findViewById(R.id.baseContainerView_role_resolver)
    }

    /**
     * The message is ignored; every error ends in exit.
     */
    override fun renderError(message: String?) = exit()

    private fun exit() {
        // The error dialog is shown, and the root is then replaced with the team list right away.
        AlertDialog
            .Builder(fragment!!.requireContext())
            .setTitle(R.string.role_resolver_error_dialog_title)
            .setMessage(R.string.role_reoslver_error_dialog_body)
            .setPositiveButton(R.string.global_ok, null)
            .setCancelable(true)
            .show()

        router.newRoot(teamList())
    }
}
