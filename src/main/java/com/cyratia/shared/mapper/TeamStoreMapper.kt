/*
 * Converts in both directions between the TeamStore model and the TeamStoreData database row,
 * copying each field across by name.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.teams.TeamStore
import com.cyratia.shared.util.bool
import com.cyratia.shared.util.instant
import com.cyratia.shared.util.long
import kotlinx.datetime.Instant
import shareddb.TeamStoreData

object TeamStoreMapper : DataMapper<TeamStoreData, TeamStore> {
    /**
     * The model's own syncedAt wins, and syncedAtParam is used only when it is null; the result is
     * stored as epoch milliseconds. Null flags stay null through the safe calls.
     */
    override fun TeamStore.toDBData(syncedAtParam: Instant): TeamStoreData {
        return TeamStoreData(
            teamId = teamId,
            storeURL = storeURL,
            requiresAuth = requiresAuth?.long(),
            hasBeenClaimed = hasBeenClaimed?.long(),
            hasConsented = hasConsented?.long(),
            storeType = storeType,
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds(),
        )
    }

    /**
     * Reverses toDBData. A null syncedAt column gives a null model timestamp, not a default.
     */
    override fun TeamStoreData.toModelData(): TeamStore {
        return TeamStore(
            teamId = teamId,
            storeURL = storeURL,
            requiresAuth = requiresAuth?.bool(),
            hasBeenClaimed = hasBeenClaimed?.bool(),
            hasConsented = hasConsented?.bool(),
            storeType = storeType,
            syncedAt = syncedAt?.instant(),
        )
    }
}
