/*
 * Loads one team's locations from the events client and returns them in two models. map builds the
 * core Location, while mapCompat builds the API items Location from a compat item. cache() reads
 * both lists from the item cache, and success passes both lists and the staleness flag into
 * GetLocationsResult. updateLegacyCache also writes fetched data through a FileGlobalCache.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.models.snapi.Location

internal class GetTeamLocationsTaskCompat(
    private val eventsClient: EventsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTaskCompat<Location, com.cyratia.api.models.items.Location, GetLocationsResult>(itemCache, clearCacheOnSuccess = true) {

    override val itemType: String = Location::class.java.name

    override fun map(item: Item): Location = Location.fromItem(item)

    /**
     * Converts the Item with toCompatItem() before wrapping it, so compat callers get the API
     * items type rather than the core model.
     */
    override fun mapCompat(item: Item): com.cyratia.api.models.items.Location =
        com.cyratia.api.models.items.Location(item.toCompatItem())

    /**
     * isStale reaches the result here, unlike in the fee and custom-field tasks.
     */
    override fun success(items: List<Location>, compatItems: List<com.cyratia.api.models.items.Location>, isStale: Boolean) = GetLocationsResult(items, compatItems, isStale = isStale)

    override fun error(throwable: Throwable) = GetLocationsResult(error = throwable)

    override suspend fun api() = eventsClient.getLocations(teamId)

    override suspend fun cache(): ItemCacheResultCompat<Location, com.cyratia.api.models.items.Location> = itemCache.let {
        // Both reads use the same type key and team filter and differ only in the mapper. Each
        // list therefore holds this team's cached locations in its own model.
        ItemCacheResultCompat(
            items = it.get(itemType, { it.teamId == teamId }, this::map).items,
            compatItems = it.get(itemType, { it.teamId == teamId }, this::mapCompat).items)
    }

    // Legacy entries are keyed by the hash of the request href combined with the team id
    override suspend fun updateLegacyCache(href: String, data: List<*>) = FileGlobalCache(CoreApplication.instance).write("$href/?teamId=$teamId".hashCode().toString(), data)
}
