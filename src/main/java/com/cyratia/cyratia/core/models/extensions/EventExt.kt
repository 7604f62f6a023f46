/*
 * Decides whether a team role may edit an event's results.
 */
package com.cyratia.cyratia.core.models.extensions

import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.TeamRole

fun Event.canEditResults(role: TeamRole): Boolean {
    // A league-controlled event that lets teams enter scores allows managers or league admins; any
    // other league-controlled event allows only league admins; all other events allow managers.
    return if (isLeagueControlled && canTeamEnterScores) {
        role.canManageTeam || role.isLeagueAdmin
    } else if (isLeagueControlled) {
        role.isLeagueAdmin
    } else {
        role.canManageTeam
    }
}
