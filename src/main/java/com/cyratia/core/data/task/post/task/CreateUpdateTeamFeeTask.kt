/*
 * Creates or updates a team fee through TeamsClient from a TeamFeeMutable and returns a single
 * TeamFee in a CreateUpdateTeamFeeResult. The create and update requests use different templates,
 * and the result holds one item rather than a list.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.CreateUpdateTeamFeeResult
import com.cyratia.core.models.mutable.TeamFeeMutable
import com.cyratia.core.models.snapi.TeamFee

class CreateUpdateTeamFeeTask (
    private val teamsClient: TeamsClient,
    private val teamFeeMutable: TeamFeeMutable,
    itemCache: ItemCache
): PutPostTask<TeamFee, CreateUpdateTeamFeeResult>(itemCache) {
    override val itemType: String = TeamFee::class.java.name

    override fun map(item: Item): TeamFee = TeamFee.fromItem(item)

    override fun success(items: List<TeamFee>, isStale: Boolean): CreateUpdateTeamFeeResult {
        // first() throws NoSuchElementException on an empty list, so this needs at least one
        // returned item; any further items are dropped.
        return CreateUpdateTeamFeeResult(items.first())
    }

    override fun error(throwable: Throwable): CreateUpdateTeamFeeResult {
        return CreateUpdateTeamFeeResult(error = throwable)
    }

    // An empty id means the fee is new and has to be created
    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return if (teamFeeMutable.id.isEmpty()) {
            teamsClient.createTeamFee(
                teamFeeMutable.toCreateTemplate().toRequestBody()
            )
        } else {
            // An existing fee is sent under its id with toUpdateTemplate, so its payload can
            // differ from the one toCreateTemplate builds.
            teamsClient.putTeamFee(
                teamFeeMutable.id,
                teamFeeMutable.toUpdateTemplate().toRequestBody()
            )
        }
    }
}
