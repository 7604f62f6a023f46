/*
 * Fetches a user's active divisions through the users client and turns each returned item into a
 * Division. The task then wraps that list and its staleness flag in a GetDivisionsResult, or wraps
 * a thrown error in one instead.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetDivisionsResult
import com.cyratia.core.models.snapi.Division

class GetActiveDivisionsTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val userId: String
) : GetTask<Division, GetDivisionsResult>(itemCache, true) {

    /**
     * The type name is a fixed literal that does not include userId, unlike the ad targeting task,
     * which appends its memberId.
     */
    override val itemType: String
        get() = "active_divisions"

    override fun map(item: Item): Division {
        return Division.fromItem(item)
    }

    override fun success(items: List<Division>, isStale: Boolean): GetDivisionsResult {
        return GetDivisionsResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetDivisionsResult {
        return GetDivisionsResult(error = throwable)
    }

    override suspend fun api() = usersClient.getActiveDivisions(userId)
}
