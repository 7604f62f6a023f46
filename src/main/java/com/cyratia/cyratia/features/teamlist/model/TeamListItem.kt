/*
 * Describes one team row: the team, its optional sport and preferences, a badge count and its
 * selection state.
 */
package com.cyratia.cyratia.features.teamlist.model

import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.navigation.Destination

data class TeamListItem(
    val team: Team,
    val sport: Sport?,
    val teamsPreference: TeamsPreference?,
    val badgeCount: Int,
    val destination: Destination? = null,
    val isSelected: Boolean,
)
