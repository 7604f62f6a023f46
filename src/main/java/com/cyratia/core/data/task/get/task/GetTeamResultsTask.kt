/*
 * Fetches one team's results from the teams API and maps them to TeamResult models inside a
 * GetTeamResultsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamResultsResult
import com.cyratia.core.models.snapi.TeamResult

class GetTeamResultsTask(
  private val teamsClient: TeamsClient,
  private val teamId: String,
  itemCache: ItemCache
) : GetTask<TeamResult, GetTeamResultsResult>(itemCache, true) {

  /**
   * Per-team key with no separator: team "7" gives "team_results7".
   */
  override val itemType = "team_results$teamId"


  override suspend fun api() = teamsClient.getTeamResults(teamId)

  override fun map(item: Item): TeamResult = TeamResult.fromItem(item)

  override fun success(items: List<TeamResult>, isStale: Boolean) =
    GetTeamResultsResult(items, isStale = isStale)

  /**
   * Only the error is set here, and the list and staleness fields take their defaults.
   */
  override fun error(throwable: Throwable) = GetTeamResultsResult(error = throwable)
}
