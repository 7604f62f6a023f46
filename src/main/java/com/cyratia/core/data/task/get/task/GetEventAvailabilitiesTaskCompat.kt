/*
 * Fetches an event's availabilities from the item cache or from the events client, and delivers
 * each one in two forms: the core Availability and the compat API Availability. The class supplies
 * the hooks a GetTaskCompat needs: the cache key, the two mappers, a cache read, an API call, and
 * builders for success and failure results. The cache path reads the same cached items twice, once
 * for each model, filters both reads to this event's id, and checks for cancellation after each
 * read.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.models.snapi.Availability

internal class GetEventAvailabilitiesTaskCompat(
    private val eventsClient: EventsClient,
    val eventId: String,
    itemCache: ItemCache
) : GetTaskCompat<Availability, com.cyratia.api.models.items.Availability, GetAvailabilitiesResultCompat>(itemCache, false) {
    /**
     * Both cache reads below use this key, so each model list is drawn from the same stored items.
     */
    override val itemType: String = "availabilities"

    override fun map(item: Item): Availability = Availability.fromItem(item)
    /**
     * The compat model is built from the item's compat form rather than from the raw item.
     */
    override fun mapCompat(item: Item): com.cyratia.api.models.items.Availability = com.cyratia.api.models.items.Availability(item.toCompatItem())

    /**
     * Both lists and the staleness flag go into a single result, so a caller can take whichever
     * model it needs.
     */
    override fun success(
        items: List<Availability>,
        compatItems: List<com.cyratia.api.models.items.Availability>,
        isStale: Boolean
    ): GetAvailabilitiesResultCompat =
        GetAvailabilitiesResultCompat(
            availabilities = items,
            compatAvailabilities = compatItems,
            isStale = isStale
        )

    /**
     * A failure result carries only the throwable; the lists and the stale flag keep whatever
     * defaults the result type gives them.
     */
    override fun error(throwable: Throwable): GetAvailabilitiesResultCompat =
        GetAvailabilitiesResultCompat(
            error = throwable
        )

    override suspend fun api() =
        eventsClient.getAvailabilities(eventId)

    override suspend fun cache(): ItemCacheResultCompat<Availability, com.cyratia.api.models.items.Availability> =
        itemCache.get(
            itemType = itemType,
            predicate = { item: Availability -> item.eventId == eventId },
            mappingFunction = ::map
        ).let {
            // Checking here means a cancelled task stops before it starts the second cache read.
            checkCancelled()

            // The two lists come from separate reads with separate filters.
            ItemCacheResultCompat(
                items = it.items,
                compatItems = itemCache.get(
                    itemType = itemType,
                    predicate = { item: com.cyratia.api.models.items.Availability -> item.eventId == eventId },
                    mappingFunction = ::mapCompat
                ).items.apply { checkCancelled() }
            )
        }
}
