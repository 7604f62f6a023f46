/*
 * Fetches Android subscriptions through AndroidSubscriptionsClient and fits them into GetTask.
 * api() makes the request, map builds each AndroidSubscription from a cached Item, and success or
 * error produce GetAndroidSubscriptionsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.AndroidSubscriptionsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAndroidSubscriptionsResult
import com.cyratia.core.models.snapi.AndroidSubscription

class GetAndroidSubscriptionsTask(
    private val androidSubscriptionsClient: AndroidSubscriptionsClient,
    userId: String,
    itemCache: ItemCache
) : GetTask<AndroidSubscription, GetAndroidSubscriptionsResult>(
    clearCacheOnSuccess = true,
    itemCache = itemCache
) {
    /**
     * userId appears only in this cache key and not in the request, so each user's subscriptions
     * get their own entry; user 7 is keyed as android_subscriptions7.
     */
    override val itemType = "android_subscriptions$userId"

    override fun map(item: Item) = AndroidSubscription.fromItem(item)

    override fun success(items: List<AndroidSubscription>, isStale: Boolean) =
        GetAndroidSubscriptionsResult(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetAndroidSubscriptionsResult(error = throwable)

    override suspend fun api() = androidSubscriptionsClient.getAndroidSubscriptions()

}
