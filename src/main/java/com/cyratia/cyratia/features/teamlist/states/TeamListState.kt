/*
 * Holds the team list's possible states as a closed set: a populated list carrying the action-mode
 * flag, item lists, roles and an optional ad context, or one of two content-free singletons.
 */
package com.cyratia.cyratia.features.teamlist.states

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.features.teamlist.model.DivisionListItem
import com.cyratia.cyratia.features.teamlist.model.InvoicesListItem
import com.cyratia.cyratia.features.teamlist.model.TeamListItem

/**
 * Being sealed, a `when` over these states can be exhaustive without an else branch.
 */
sealed class TeamListState {
    data class TeamList(
        val isInActionMode: Boolean,
        val previousDivisionIds: List<String>,
        val invoicesListItem: InvoicesListItem?,
        val divisionListItems: List<DivisionListItem>,
        val teamListItems: List<TeamListItem>,
        val teamRoles: List<TeamRole>,
        val adContext: AdContext?
    ) : TeamListState()

    object Empty : TeamListState()

    object EmptyLoading : TeamListState()
}
