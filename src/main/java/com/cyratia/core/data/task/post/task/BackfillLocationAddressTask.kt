/*
 * Updates a location through the events client with a request body built from an Android Address.
 * The returned Items become Location objects wrapped in a GetLocationResult. The overrides give
 * PutPostTask the call, the Item-to-Location mapping and the success and error builders.
 */
package com.cyratia.core.data.task.post.task

import android.location.Address

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetLocationResult
import com.cyratia.core.models.snapi.Location

class BackfillLocationAddressTask(
    private val eventsClient: EventsClient,
    private val locationId: String,
    private val address: Address,
    itemCache: ItemCache
) : PutPostTask<Location, GetLocationResult>(itemCache) {
    override val itemType = Location::class.java.name


    override fun map(item: Item) = Location.fromItem(item)

    /**
     * isStale is not passed on to the result.
     */
    override fun success(items: List<Location>, isStale: Boolean) = GetLocationResult(items)

    override fun error(throwable: Throwable) = GetLocationResult(error = throwable)

    override suspend fun api() = eventsClient.updateLocation(locationId, Location.addressBackFillRequestBody(address))
}
