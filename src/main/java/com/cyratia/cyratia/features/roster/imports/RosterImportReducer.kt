/*
 * Folds each result into a new view state by copying the previous one, so state changes only
 * through reduce. Loading results set isLoading and wrap their payloads in a Container with the
 * in-progress flag. Import results set isSaving and importComplete. Row, invite, search and team
 * results each update a single field.
 */
package com.cyratia.cyratia.features.roster.imports

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.SetSearchQueryAction
import com.cyratia.cyratia.core.models.results.GetDeviceContactsResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import com.cyratia.cyratia.core.models.results.GetSportsResultCompat
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat
import com.cyratia.cyratia.core.models.results.ImportRosterResult
import javax.inject.Inject

class RosterImportReducer @Inject constructor() : Reducer<RosterImportViewState> {
    override fun reduce(previousState: RosterImportViewState, result: Result): RosterImportViewState {
        // A composite import is complete once nothing is in progress and no part has an error, so
        // an empty composite counts as complete at once. A single ImportRosterResult also needs
        // isSuccess. GetActiveTeamResult stores the first team, or null when the list is empty.
        // Any other result returns previousState unchanged.
        return when (result) {
            is GetDeviceContactsResult -> previousState.copy(
                    isLoading = result.inProgress,
                    deviceContacts = result.deviceContacts,
            )
            is SetCheckedRow -> previousState.copy(
                    checkedRowIds =
                    if (previousState.checkedRowIds.contains(result.rowId)) {
                        // Toggle: an id that is already checked is removed, otherwise it is added,
                        // so a repeated tap unchecks the row and no id is stored twice.
                        previousState.checkedRowIds - result.rowId
                    } else {
                        previousState.checkedRowIds + result.rowId
                    })
            is GetTeamsResultCompat -> previousState.copy(
                    isLoading = result.inProgress,
                    activeTeams = Container(result.inProgress, item = result.teams))
            is GetMembersResult -> previousState.copy(
                    isLoading = result.inProgress,
                    importableMembers = Container(result.inProgress, item = result.members))
            is SetInviteToJoin -> previousState.copy(
                    inviteToJoin = result.isSelected)
            is CompositeImportResult -> previousState.copy(
                    isLoading = result.inProgress,
                    isSaving = result.inProgress,
                    importComplete = !result.inProgress && !result.anyErrors)
            is ImportRosterResult -> previousState.copy(
                    isSaving = result.inProgress,
                    importComplete = !result.inProgress && result.isSuccess)
            is GetSportsResultCompat -> previousState.copy(
                    sports = Container(item = result.sports)
            )
            is SetSearchQueryAction -> previousState.copy(
                    searchQuery = result.text
            )
            is GetActiveTeamResult -> previousState.copy(
                    currentTeam = result.wrappedResult.teams.getOrNull(0)
            )
            else -> previousState
        }
    }
}
