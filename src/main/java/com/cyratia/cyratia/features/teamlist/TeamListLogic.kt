package com.cyratia.cyratia.features.teamlist

import com.cyratia.cyratia.core.models.snapi.Team

/**
 * Helper class to hold logic around team list.
 */
class TeamListLogic {
    /**
     * Returns list of comma separated ids of teams that changed their visibility in the list after list update.
     */
    fun calculateChangedTeams(selectedRows: List<String>, activeTeams: List<Team>) =
        activeTeams
            .filter { (it.isHiddenOnDashboard && !selectedRows.contains(it.id)) || (!it.isHiddenOnDashboard && selectedRows.contains(it.id)) }
            .joinToString(separator = ",") { it.id }
}
