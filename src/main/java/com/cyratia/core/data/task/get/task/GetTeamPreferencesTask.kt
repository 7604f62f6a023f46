/*
 * Fetches one team's preferences from the teams API and maps them to TeamsPreference models inside
 * a GetTeamPreferencesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamPreferencesResult
import com.cyratia.core.models.snapi.TeamsPreference

class GetTeamPreferencesTask(
  private val teamsClient: TeamsClient,
  private val teamId: String,
  itemCache: ItemCache
) : GetTask<TeamsPreference, GetTeamPreferencesResult>(itemCache, false) {

  /**
   * This type key is the same for every team, unlike the per-team keys of the sibling tasks.
   */
  override val itemType = TeamsPreference::class.java.name


  override suspend fun api() = teamsClient.getTeamPreferences(teamId)

  override fun map(item: Item): TeamsPreference = TeamsPreference.fromItem(item)

  override fun success(items: List<TeamsPreference>, isStale: Boolean) =
    GetTeamPreferencesResult(items, isStale = isStale)

  override fun error(throwable: Throwable) = GetTeamPreferencesResult(error = throwable)

  /**
   * The teamId filter is needed because the shared itemType alone would also return other teams'
   * preferences.
   */
  override suspend fun cache() = itemCache.get(itemType, { it.teamId == teamId }, ::map)

}
