/*
 * Immutable value bundling action mode, selected team ids, divisions and teams; as a data class,
 * instances with equal contents compare equal.
 */
package com.cyratia.cyratia.features.team.list.states

import com.cyratia.cyratia.core.models.snapi.Division
import com.cyratia.cyratia.core.models.snapi.Team

data class TitleState(
    val isInActionMode: Boolean,
    val selectedTeamIds: List<String>,
    val divisions: List<Division>,
    val teams: List<Team>
)
