/*
 * Deletes one team fee through the teams client and removes it from the item cache, returning a
 * SimpleResult that holds the throwable on failure.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.TeamFee

class DeleteTeamFeeTask(
    private val teamsClient: TeamsClient,
    private val teamFeeId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * The fully qualified TeamFee class name is the cache type key, and it changes if that class
     * is renamed or moved.
     */
    override val itemType: String
        get() = TeamFee::class.java.name

    override fun success(): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return teamsClient.deleteTeamFee(teamFeeId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, teamFeeId)
    }
}
