/*
 * Returns false for every team list given, including an empty one.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.TeamEntity

suspend fun activeTeamsResource(teams: List<TeamEntity>): Boolean {
  return false
}
