/*
 * Builds the title and the rows of the team list screen from a TeamListState snapshot.
 * getTeamListTitle picks a heading from the loading flag, action mode, and whether teams or
 * top-level leagues exist. createTeamListRows adds account, league, team and ad rows in a fixed
 * order. Action mode drops the account and league sections and makes team rows selectable.
 * isParentInList lets the top-level view leave out divisions whose parent is already listed, and
 * the helper keeps no state of its own.
 */
package com.cyratia.cyratia.features.team.list

import android.content.Context
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.models.row.AdRow
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.utils.toRowDialog
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.allTeamSchedule
import com.cyratia.cyratia.base.navigation.myInvoices
import com.cyratia.cyratia.base.navigation.team as teamHome
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.features.team.list.states.TeamListState
import com.cyratia.cyratia.features.team.list.states.TitleState
import com.cyratia.cyratia.utils.AppBadgeDisplay
import java.math.BigDecimal
import java.util.Locale

class TeamListUiHelper {

    /**
     * Loading takes priority over action mode, which takes priority over the default prompt. For
     * example, in action mode with 3 selected ids the title uses the counted string with 3.
     */
    fun getTeamListTitle(context: Context, isLoading: Boolean, titleState: TitleState): String {
        return when {
            isLoading -> context.getString(R.string.global_loading)
            titleState.isInActionMode -> if (titleState.selectedTeamIds.isEmpty()) context.getString(R.string.team_list_hide_teams) else
                context.getString(R.string.team_list_hide_n_teams, titleState.selectedTeamIds.size)
            else -> {
                // A league counts only if it has no parent and is not archived. A list holding
                // only sub-divisions or archived ones therefore gives the team-only or the empty
                // title.
                val hasLeagues = titleState.divisions.any { !it.hasParent && !it.isArchived }
                val hasTeams = titleState.teams.isNotEmpty()
                when {
                    hasTeams && hasLeagues -> context.getString(R.string.team_list_select_team_or_league)
                    hasTeams -> context.getString(R.string.team_list_select_team)
                    hasLeagues -> context.getString(R.string.team_list_select_league)
                    else -> context.getString(R.string.team_list_empty_title)
                }
            }
        }
    }

    fun createTeamListRows(
            context: Context,
            badgingCache: BadgingCache,
            teamListState: TeamListState.TeamList
    ): List<Row> {
        // Rows are appended in display order: account header, invoices, upcoming schedule,
        // leagues, teams, and then the ad.
        val rows = mutableListOf<Row>()
        // dont show other nav items while in action mode
        // Adding top header items to team_list
        if (!teamListState.isInActionMode) {
            // The account section appears only when at least one team exists, even when divisions
            // are present.
            if (teamListState.teams.isNotEmpty()) {
                rows.add(HeaderListRow("users_header", "header", primaryText = context.getString(R.string.team_list_header_account)))

                when {
                    teamListState.invoices.isNotEmpty() -> {
                        // Only the first entry of invoices is read.
                        val invoiceAggregate = teamListState.invoices[0] as InvoicesAggregate
                        val description = when {
                            // compareTo is used instead of equals so that a zero with any scale,
                            // such as 0.00, counts as paid in full. BigDecimal.equals would treat
                            // 0.00 and 0 as different.
                            invoiceAggregate.amountDue.compareTo(BigDecimal.ZERO) == 0 -> context.getString(R.string.team_list_invoices_paid_in_full)
                            else -> invoiceAggregate.amountDueWithCurrency
                        }

                        rows.add(GenericListRow(primaryText = context.getString(R.string.team_list_invoices_due), secondaryText = description,
                                iconDrawable = R.drawable.creditcard, iconBackground = R.drawable.circle, destination = myInvoices(),
                                rowId = "invoices", type = "invoices"))
                    }
                }
                // The schedule row carries every team id, hidden ones included, because it maps
                // teamListState.teams before the hidden filter below.
                rows.add(GenericListRow(primaryText = context.getString(R.string.team_list_upcoming_schedule_title),
                    secondaryText = context.getString(R.string.team_list_upcoming_schedule_description),
                    isSelected = false,
                    iconDrawable = R.drawable.calendar, iconBackground = R.drawable.circle,
                    destination = allTeamSchedule(ArrayList(teamListState.teams.map { team -> team.id })),
                    rowId = "upcoming_schedule", type = "upcoming_schedule"))
            }

            // Adding divisions to team list
            val sortedDivisions = teamListState.divisions
                    .filterNot { teamListState.previousDivisionIds.isEmpty() && (isParentInList(it.parentId, teamListState.divisions) || it.isArchived) }
                .sortedBy { it.name.lowercase(Locale.getDefault()) }

            // The filter above applies only at the top level, where previousDivisionIds is empty.
            // There it drops archived divisions and divisions whose parent is also in the list, so
            // sub-leagues appear only under their parent. Once the user has drilled in, every
            // division passed in is shown. Names are lowercased for sorting, so case does not
            // affect the order.
            if (sortedDivisions.isNotEmpty()) {
                rows.add(HeaderListRow("divisions_header", "header", primaryText = context.getString(R.string.team_list_leagues)))
            }

            sortedDivisions.forEach {
                // Each league row extends the division path, so [a] plus b gives [a, b], and opens
                // a nested team list for that division. The list is copied so that
                // previousDivisionIds itself stays unchanged.
                val newParents = ArrayList(teamListState.previousDivisionIds.toMutableList().apply { add(it.id) })
                val clickDialog = teamList(newParents, it.id)
                val sport = teamListState.sports.find { sport -> sport.id == it.sportId }
                // If no sport matches the division's sportId, the secondary text is empty.
                rows.add(GenericListRow(primaryText = it.name, secondaryText = sport?.name ?: "", iconUrl = it.photoFileLink, destination = clickDialog, rowId = it.id, type = "division"))
            }
        }

        // Adding teams to team list
        if (teamListState.teams.isNotEmpty()) {
            // The header depends on the unfiltered team list, so it still shows when every team is
            // hidden on the dashboard.
            rows.add(HeaderListRow("team_header", "header", primaryText = context.getString(R.string.team_list_teams)))
        }
        // Hidden teams are listed only in action mode, where the user picks teams to hide.
        val sortedTeams = teamListState.teams
                .filter { teamListState.isInActionMode || !it.isHiddenOnDashboard }
                .sortedBy { it.name.lowercase(Locale.getDefault()) }

        sortedTeams.forEach { team ->
            val sport = teamListState.sports.find { sport -> sport.id == team.sportId }
            val sportPref = teamListState.allPrefs.find { it.teamId == team.id }
            // Only the roles for which canAccessTeam accepts this team under the current division
            // path are kept.
            val teamRoles = teamListState.userRoles.filter { role -> role.canAccessTeam(team.id, teamListState.previousDivisionIds) }
            // In action mode a tap selects the row, so no dialog is built. Otherwise the roles
            // become a dialog whose choice opens the team home as a new root.
            val clickDialog = if (teamListState.isInActionMode) null else {
                teamRoles.toRowDialog(teamId = team.id, navigationCommand = {
                    NavigationCommand.NewRoot(teamHome(teamId = team.id, roleId = it.id, memberId = it.parentId))
                }, divisions = teamListState.previousDivisionIds)
            }

            // With exactly one role the row goes straight to the team home. With several roles
            // this stays null and the dialog lets the user choose.
            val teamNavigation =
                    if (teamRoles.size == 1 && !teamListState.isInActionMode) {
                        NavigationCommand.NewRoot(teamHome(teamId = team.id, roleId = teamRoles[0].id, memberId = teamRoles[0].parentId))
                    } else null

            // The badge is the sum of this team's unread counts in messageDatas plus the count
            // from the badging cache, so 2 plus 3 gives 5.
            val unreadCount = teamListState.messageDatas.filter { it.teamId == team.id }.sumBy { it.unreadCount } +
                    AppBadgeDisplay.getUnreadCountForTeamList(badgingCache, team.id)

            // A non-empty alternate sport name from the team's preferences replaces the sport's
            // own name.
            val teamRow = GenericListRow(primaryText = team.name, secondaryText = if (sportPref?.alternateSportName.isNullOrEmpty()) sport?.name
                    ?: "" else sportPref?.alternateSportName ?: "", iconUrl = team.teamLogoThumbLink,
                    rowDialog = clickDialog, navigationCommand = teamNavigation, rowId = team.id, type = "team", isBadgeable = true, badgeCount = unreadCount,
                    isSelectable = teamListState.isInActionMode,
                    isSelected = teamListState.selectedTeamIds.contains(team.id))

            // we should not show the row if the user role list is empty as there is not clickDialog click to handle this case for teams
            if (teamRoles.isNotEmpty()) {
                rows.add(teamRow)
            }
        }

        // The ad row is added last, and only when an ad context exists and canDisplayAds(2)
        // returns true.
        if (teamListState.adContext?.canDisplayAds(2) == true) {
            rows.add(AdRow("ad", 2, teamListState.adContext))
        }
        return rows
    }

    /**
     * Tells whether parentId names a division in the same list. An empty id returns false without
     * searching.
     */
    private fun isParentInList(parentId: String, divisions: List<Division>): Boolean {
        if (parentId.isEmpty()) return false
        return divisions.any { it.id == parentId }
    }
}
