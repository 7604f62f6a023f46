/*
 * Closed set of outcomes for resolving the selected team: success either keeps the same team or
 * switches teams, and an error covers a different team.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

sealed class SelectedTeamResolveResult {

    sealed class ResolvedSuccessfully: SelectedTeamResolveResult() {
        data class SameTeamSelected(val teamId: String): ResolvedSuccessfully()
        data class UpdatedSelectedTeam(
            val selectedTeamId: String,
            val oldSelectedTeamId: String?
        ): ResolvedSuccessfully()
    }

    sealed class ResolveError: SelectedTeamResolveResult() {
        data class DifferentTeamSelectedAndNoNonCommissionerRole(
            val diffTeamId: String?
        ): ResolveError()
    }

}
