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
        // Results not matched below leave the state unchanged. A composite import counts as
        // completed once nothing is running and no result has an error, so an empty composite is
        // completed at once. A single ImportRosterResult sets only adding, never inProgress, and
        // completes only on success. The active team is the first team returned, or null if the
        // list is empty.
        return when (result) {
            is GetDeviceContactsResult -> previousState.copy(
                    inProgress = result.inProgress,
                    deviceContacts = result.deviceContacts,
            )
            is SetCheckedRow -> previousState.copy(
                    checkedRowIds =
                    if (previousState.checkedRowIds.contains(result.rowId)) {
                        // Selecting an already checked row unchecks it.
                        previousState.checkedRowIds - result.rowId
                    } else {
                        // Sets make a duplicate add impossible.
                        previousState.checkedRowIds + result.rowId
                    })
            is GetTeamsResultCompat -> previousState.copy(
                    inProgress = result.inProgress,
                    teams = Container(result.inProgress, contents = result.teams))
            is GetMembersResult -> previousState.copy(
                    inProgress = result.inProgress,
                    otherTeamMembers = Container(result.inProgress, contents = result.members))
            is SetInviteToJoin -> previousState.copy(
                    inviteToJoinIsChecked = result.isSelected)
            is CompositeImportResult -> previousState.copy(
                    inProgress = result.inProgress,
                    adding = result.inProgress,
                    completed = !result.inProgress && !result.anyErrors)
            is ImportRosterResult -> previousState.copy(
                    adding = result.inProgress,
                    completed = !result.inProgress && result.isSuccess)
            is GetSportsResultCompat -> previousState.copy(
                    sports = Container(contents = result.sports)
            )
            is SetSearchQueryAction -> previousState.copy(
                    searchString = result.text
            )
            is GetActiveTeamResult -> previousState.copy(
                    activeTeam = result.wrappedResult.teams.getOrNull(0)
            )
            else -> previousState
        }
    }
}
