/*
 * Registers an Android purchase by posting a template of two data pairs, the purchase token and
 * the sku, through the subscriptions client. Returned Items are mapped into AndroidSubscription
 * objects and wrapped in a GetAndroidSubscriptionsResult, with the stale flag passed through.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.AndroidSubscriptionsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetAndroidSubscriptionsResult
import com.cyratia.core.models.snapi.AndroidSubscription

class CreateAndroidSubscriptionTask(
    private val androidSubscriptionsClient: AndroidSubscriptionsClient,
    private val purchaseToken: String,
    private val sku: String,
    userId: String,
    itemCache: ItemCache
) : PutPostTask<AndroidSubscription, GetAndroidSubscriptionsResult>(itemCache) {
    /**
     * The item type key is per user with no separator: for userId "42" it is
     * "android_subscriptions42".
     */
    override val itemType = "android_subscriptions$userId"


    override fun map(item: Item) = AndroidSubscription.fromItem(item)

    override fun success(items: List<AndroidSubscription>, isStale: Boolean) =
        GetAndroidSubscriptionsResult(items, isStale)

    override fun error(throwable: Throwable) = GetAndroidSubscriptionsResult(error = throwable)

    /**
     * "token" and "sku" are the field names the request body carries for the two values.
     */
    override suspend fun api() =
        androidSubscriptionsClient.createAndroidSubscription(
            Template(
                listOf(
                    Data("token", purchaseToken),
                    Data("sku", sku)
                )
            ).toRequestBody()
        )
}
