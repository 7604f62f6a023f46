/*
 * Looks up one division location by id. It reads the shared "division_locations" cache filtered to
 * a matching id, fetches from the events client, and maps Items to Location.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.models.snapi.Location

class GetDivisionLocationTask constructor(
    private val eventsClient: EventsClient,
    private val locationId: String,
    itemCache: ItemCache
) : GetTask<Location, GetLocationsResult>(itemCache, false) {
    /**
     * The same key as GetDivisionLocationsTask, so both tasks read one pool of cached locations
     * through different filters.
     */
    override val itemType = "division_locations"


    /**
     * Only cached locations whose id equals locationId are kept.
     */
    override suspend fun cache() =
        itemCache.get<Location>(itemType, { it.id == locationId }, ::map)

    /**
     * The fetch is scoped to the single location id.
     */
    override suspend fun api() = eventsClient.getDivisionLocation(locationId)

    override fun map(item: Item): Location = Location.fromItem(item)

    override fun success(items: List<Location>, isStale: Boolean): GetLocationsResult =
        GetLocationsResult(items, isStale = isStale)

    override fun error(throwable: Throwable): GetLocationsResult =
        GetLocationsResult(error = throwable)
}
