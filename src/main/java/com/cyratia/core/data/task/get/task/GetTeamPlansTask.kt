/*
 * Fetches one team's plans from the teams API through the shared GetTask flow and maps them to
 * Plan models inside a GetTeamPlanResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamPlanResult
import com.cyratia.core.models.snapi.Plan

class GetTeamPlansTask(
  private val teamsClient: TeamsClient,
  private val teamId: String,
  itemCache: ItemCache
) : GetTask<Plan, GetTeamPlanResult>(itemCache, true) {

  /**
   * The key is the fully qualified class name plus "_" and the team id, so renaming or moving this
   * class changes the key and entries cached earlier are no longer matched.
   */
  override val itemType = "${GetTeamPlansTask::class.java.name}_$teamId"


  override suspend fun api() = teamsClient.getTeamPlans(teamId)

  override fun map(item: Item): Plan = Plan.fromItem(item)

  override fun success(items: List<Plan>, isStale: Boolean) =
    GetTeamPlanResult(items, isStale = isStale)

  override fun error(throwable: Throwable) = GetTeamPlanResult(error = throwable)
}
