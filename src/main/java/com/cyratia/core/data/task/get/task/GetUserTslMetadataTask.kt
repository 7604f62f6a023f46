/*
 * Fetches TSL metadata for one user through usersClient.userTslMetadata and turns each returned
 * item into a UserTslMetadata with fromItem. Its itemType is this class's fully qualified name, so
 * its cached entries are stored under that name.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetUserTslMetadataResult
import com.cyratia.core.models.snapi.UserTslMetadata

class GetUserTslMetadataTask(
        private val usersClient: UsersClient,
        private val userId: String,
        itemCache: ItemCache
) : GetTask<UserTslMetadata, GetUserTslMetadataResult>(itemCache, true) {

    override val itemType = GetUserTslMetadataTask::class.java.name


    override fun map(item: Item): UserTslMetadata = UserTslMetadata.fromItem(item)

    /**
     * Only the items reach the result; the isStale flag is dropped here.
     */
    override fun success(items: List<UserTslMetadata>, isStale: Boolean): GetUserTslMetadataResult {
        return GetUserTslMetadataResult(items)
    }

    override fun error(throwable: Throwable): GetUserTslMetadataResult {
        return GetUserTslMetadataResult(error = throwable)
    }

    override suspend fun api() = usersClient.userTslMetadata(userId = userId)
}
