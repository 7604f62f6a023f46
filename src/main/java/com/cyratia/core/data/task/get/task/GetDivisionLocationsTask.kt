/*
 * Lists the locations of one division. It filters the shared "division_locations" cache by
 * divisionId, fetches the same division from the events client, and maps Items to Location before
 * wrapping them in GetLocationsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.models.snapi.Location

class GetDivisionLocationsTask constructor(
    private val eventsClient: EventsClient,
    private val divisionId: String,
    itemCache: ItemCache
) : GetTask<Location, GetLocationsResult>(itemCache, false) {
    /**
     * This type key is shared with GetDivisionLocationTask, which filters the same entries by id.
     */
    override val itemType = "division_locations"


    /**
     * Cached entries are kept only when Location.divisionId equals the constructor's divisionId.
     */
    override suspend fun cache() =
        itemCache.get<Location>(itemType, { it.divisionId == divisionId }, ::map)

    /**
     * The fetch uses the same divisionId as the cache filter.
     */
    override suspend fun api() = eventsClient.getDivisionLocations(divisionId)

    override fun map(item: Item) = Location.fromItem(item)

    override fun success(items: List<Location>, isStale: Boolean): GetLocationsResult =
        GetLocationsResult(items, isStale = isStale)

    override fun error(throwable: Throwable): GetLocationsResult =
        GetLocationsResult(error = throwable)
}
