/*
 * Gets the signed-in user through GetTask, mapping each cached or fetched Item to a User and
 * wrapping the list with its stale flag or an error.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetCurrentUserResult
import com.cyratia.core.models.snapi.User

class GetCurrentUserTask constructor(
    private val snapiClient: SnapiClient,
    itemCache: ItemCache
) : GetTask<User, GetCurrentUserResult>(itemCache, true) {
    /**
     * A fixed literal key, so every instance reads and writes the same cache type.
     */
    override val itemType = "user"


    override suspend fun api() = snapiClient.getCurrentUser()

    override fun map(item: Item) = User.fromItem(item)

    /**
     * isStale is passed on unchanged.
     */
    override fun success(items: List<User>, isStale: Boolean) =
        GetCurrentUserResult(items, isStale)

    override fun error(throwable: Throwable) =
        GetCurrentUserResult(error = throwable)

}
