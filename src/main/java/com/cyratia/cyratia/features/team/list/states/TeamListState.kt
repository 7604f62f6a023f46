/*
 * Holds the team list screen's state as a sealed choice between a TeamList snapshot of loaded data
 * and selection, or the field-less Empty object.
 */
package com.cyratia.cyratia.features.team.list.states

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

/**
 * Because the class is sealed, a when over both cases needs no else branch.
 */
sealed class TeamListState {
    /**
     * All fields are val, so any change means building a new instance, for example through copy().
     */
    data class TeamList(
        val isInActionMode: Boolean,
        val previousDivisionIds: List<String>,
        val selectedTeamIds: List<String>,
        val invoices: List<InvoicesAggregate>,
        val divisions: List<Division>,
        val teams: List<Team>,
        val userRoles: List<TeamRole>,
        val allPrefs: List<TeamsPreference>,
        val sports: List<Sport>,
        val messageDatas: List<MessageData>,
        val adContext: AdContext?,
        val badgingCacheUnreadCount: Int,
    ) : TeamListState()
    object Empty : TeamListState()
}
