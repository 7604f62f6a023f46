/*
 * Saves a user's UserTslMetadata through the users API and reports only success or failure as a
 * SimpleResult. The body comes from an imported toRequestBody extension. map returns true for
 * every Item, so nothing in the response is parsed, and success ignores the list and isStale.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.UserTslMetadata
import com.cyratia.core.models.snapi.toRequestBody

class UpdateMetadataTask(
    private val usersClient: UsersClient,
    private val tslMetadata: UserTslMetadata,
    itemCache: ItemCache
) : PutPostTask<Boolean, SimpleResult>(itemCache) {

    override fun map(item: Item): Boolean = true

    override fun success(items: List<Boolean>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() = usersClient.updateTslMetadata(
        id = tslMetadata.id,
        body = tslMetadata.toRequestBody(),
    )
}
