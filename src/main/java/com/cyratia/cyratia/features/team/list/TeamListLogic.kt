package com.cyratia.cyratia.features.team.list

import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.core.surfingpandas.SurfingPandaLogic

class TeamListLogic : SurfingPandaLogic {
    /**
     * Returns comma-joined ids of active teams whose hidden flag differs from the selection, where
     * selection means hidden. Example: A hidden, B shown, selected [B] gives "A,B". Returns an
     * empty string when nothing changed.
     */
    fun calculateChangedTeams(selectedRows: List<String>, activeTeams: List<Team>): String {
        // if team is shown and it was selected to be hidden, or it was hidden and is selected to be shown
        // we only care about changed teams, not all the active ones
        return activeTeams
                .filter { (it.isHiddenOnDashboard && !selectedRows.contains(it.id)) || (!it.isHiddenOnDashboard && selectedRows.contains(it.id)) }
                .map { it.id }
                .joinToString(",")
    }
}
