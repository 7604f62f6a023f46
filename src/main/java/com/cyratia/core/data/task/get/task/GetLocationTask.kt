/*
 * Fetches one location by id. api asks the events client for locationId, and cache reads stored
 * items of this type whose id matches; both go through map to build Location objects. success
 * wraps the list with its stale flag in a GetLocationsResult, and error wraps a failure in the
 * same type.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.models.snapi.Location

internal class GetLocationTask(
    private val eventsClient: EventsClient,
    private val locationId: String,
    itemCache: ItemCache
): GetTask<Location, GetLocationsResult>(itemCache, false) {
    override val itemType = Location::class.java.name

    override fun map(item: Item): Location {
        return Location.fromItem(item)
    }

    override fun success(items: List<Location>, isStale: Boolean): GetLocationsResult {
        return GetLocationsResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetLocationsResult {
        return GetLocationsResult(error = throwable)
    }

    override suspend fun api() = eventsClient.getLocation(locationId)

    /**
     * The cache filter uses the same id as the api call, so cached and fetched results describe
     * the same location.
     */
    override suspend fun cache() = itemCache.get(itemType, { it.id == locationId }, ::map)
}
