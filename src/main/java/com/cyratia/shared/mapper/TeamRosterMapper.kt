/*
 * Maps a team roster, with its member and contact lists, between TeamRoster and TeamRosterData.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.teams.TeamRoster
import com.cyratia.shared.util.instant
import kotlinx.datetime.Instant
import shareddb.TeamRosterData

object TeamRosterMapper : DataMapper<TeamRosterData, TeamRoster> {
    /**
     * The lists are written exactly as given, and syncedAtParam applies only when the roster has
     * no syncedAt.
     */
    override fun TeamRoster.toDBData(syncedAtParam: Instant) =
        TeamRosterData(
            objId = objId,
            members = members,
            contacts = contacts,
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds()
        )

    /**
     * Null member or contact columns read back as empty lists, and a missing syncedAt stays null.
     */
    override fun TeamRosterData.toModelData() =
        TeamRoster(
            objId = objId,
            members = members ?: emptyList(),
            contacts = contacts ?: emptyList(),
            syncedAt = syncedAt?.instant()
        )
}
