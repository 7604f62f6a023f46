/*
 * Lets callers check whether a team entity is stale through its isStale result.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TeamEntity

internal class TeamStaleCheck {

    suspend operator fun invoke(teamEntity: TeamEntity) = teamEntity.isStale()
}
