/*
 * Lets callers check whether a team result entity is stale, using its own isStale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TeamResultEntity

internal class TeamResultStaleCheck {

    suspend operator fun invoke(entity: TeamResultEntity) = entity.isStale()
}
