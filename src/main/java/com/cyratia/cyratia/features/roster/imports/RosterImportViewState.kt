/*
 * Builds the roster-import screen's list rows and title from the state fields, computing both once
 * in init so they always match the state they came from. Device contacts take precedence: when any
 * exist, the rows are the contacts that match the search query, sorted by name. Otherwise, if
 * importable members and active teams are both loaded and non-empty, the members are grouped under
 * team headers. In every other case the list is empty. The title depends only on the current
 * team's sport.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.GenericListRow
import com.cyratia.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team

data class RosterImportViewState(
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val deviceContacts: List<DeviceContact> = emptyList(),
    val importableMembers: Container<List<Member>> = Container(),
    val activeTeams: Container<List<Team>> = Container(),
    val checkedRowIds: Set<String> = emptySet(),
    val inviteToJoin: Boolean = true,
    val importComplete: Boolean = false,
    val currentTeam: Team? = null,
    val sports: Container<List<Sport>> = Container(),
    val searchQuery: String? = null
): ViewState {
    val title: Int?
    val rows: List<Row>

    init {
        val members = importableMembers.item
        val teams = activeTeams.item
        val allSports = sports.item
        // Null when sports are not loaded yet, when there is no current team, or when no sport has
        // the team's sportId; each of these cases shows the loading title.
        val currentSport = allSports?.find { it.id == currentTeam?.sportId }
        rows = when {
            deviceContacts.isNotEmpty() ->
                deviceContacts
                    .filter { searchQuery == null || it.displayName?.contains(searchQuery, ignoreCase = true) == true }
                    .sortedBy { it.displayName }
                    .map {
                        GenericListRow(
                            primaryText = it.displayName!!,
                            secondaryText = "",
                            iconUrl = "",
                            isCheckable = true,
                            isSelected = checkedRowIds.contains(it.contactId!!),
                            iconDrawable = R.drawable.user,
                            placeholderDrawable = R.drawable.user,
                            backupDrawable = R.drawable.user,
                            iconBackground = R.drawable.circle,
                            rowId = it.contactId!!,
                            type = "device_contact"
                        )
                    }
            // Reached only when there are no device contacts, so the two kinds of rows never
            // appear in the same list.
            members != null && members.isNotEmpty() && teams != null && teams.isNotEmpty() -> {
                val returnedRows = mutableListOf<Row>()

                // Members of the current team are never listed, because this team is dropped
                // before grouping; the remaining teams appear in name order.
                val newTeams = teams
                    .filter { it.id != currentTeam?.id }
                    .sortedBy { it.name }

                for (team in newTeams) {
                    // Sorting, search filtering and team filtering are all redone for each team,
                    // and the order of the remaining members is by first name.
                    val membersByTeams = members
                        .sortedBy { it.firstName }
                        .filter { if (searchQuery != null) it.fullName.contains(searchQuery, ignoreCase = true) else true }
                        .filter { it.teamId == team.id }

                    // A team with no matching members adds no rows, so it never shows a header.
                    membersByTeams.forEachIndexed { index, member ->
                        // Each team gets a header before its first member
                        if (index == 0) {
                            returnedRows.add(
                                HeaderListRow(
                                    rowId = team.id,
                                    type = "header_team",
                                    primaryText = team.name
                                )
                            )
                        }
                        returnedRows.add(
                            GenericListRow(
                                primaryText = member.fullName,
                                secondaryText = "",
                                iconUrl = "",
                                isCheckable = true,
                                isSelected = checkedRowIds.contains(member.id),
                                iconDrawable = R.drawable.user,
                                placeholderDrawable = R.drawable.user,
                                backupDrawable = R.drawable.user,
                                iconBackground = R.drawable.circle,
                                rowId = member.id,
                                type = "importable_member"
                            )
                        )
                    }
                }
                returnedRows
            }
            else -> {
                listOf()
            }
        }

        // Until the current sport resolves, the title stays on the loading string; after that,
        // isNonSportGroup picks the non-player wording.
        title = if (currentSport == null) {
            R.string.global_loading
        } else if (currentSport.isNonSportGroup) {
            R.string.import_contacts_as_non_player_title
        } else {
            R.string.import_contacts_as_player_title
        }
    }
}
