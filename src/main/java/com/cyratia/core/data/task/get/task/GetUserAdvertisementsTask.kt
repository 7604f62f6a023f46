/*
 * Fetches the advertisements for a single user through GetTask. Cached entries are kept under a
 * per-user key. No cache lookup is overridden here, so that behaviour comes from GetTask.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.AdvertisementsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAdvertisementsResult
import com.cyratia.core.models.snapi.Advertisement

class GetUserAdvertisementsTask(
    private val advertisementsClient: AdvertisementsClient,
    private val userId: String,
    itemCache: ItemCache
) : GetTask<Advertisement, GetAdvertisementsResult>(itemCache, clearCacheOnSuccess = false) {

    /**
     * Appending the user id, as in "advertisementsu1", keeps each user's advertisements apart in
     * the cache.
     */
    override val itemType: String = "advertisements$userId"

    override fun map(item: Item) = Advertisement.fromItem(item)

    override suspend fun api() = advertisementsClient.getUserAdvertisements(userId)

    /**
     * The stale flag is passed positionally as the second constructor argument.
     */
    override fun success(items: List<Advertisement>, stale: Boolean) =
        GetAdvertisementsResult(items, stale)

    override fun error(throwable: Throwable) = GetAdvertisementsResult(error = throwable)
}
