/*
 * Fetches one team's plans through GetTask: api() asks the teams client for that team's plans,
 * map() converts each Item to a Plan, and the outcome is wrapped in GetTeamPlanResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamPlanResult
import com.cyratia.core.models.snapi.Plan

class GetTeamPlanTask(private val teamsClient: TeamsClient, private val teamId: String, itemCache: ItemCache) :
        GetTask<Plan, GetTeamPlanResult>(itemCache, true) {

    /**
     * Team id "42" yields "plan42", giving each team a distinct type string.
     */
    override val itemType = "plan$teamId"

    override fun map(item: Item) = Plan.fromItem(item)

    override fun success(items: List<Plan>, isStale: Boolean) = GetTeamPlanResult(items, false, isStale, null)

    override fun error(throwable: Throwable) = GetTeamPlanResult(error = throwable)

    override suspend fun api() = teamsClient.getTeamPlans(teamId)
}
