/*
 * Returns true only when the given team reports itself stale.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TeamEntity

suspend fun teamResource(
  team: TeamEntity
): Boolean {
  if (team.isStale()) {
    return true
  }
  return false
}
