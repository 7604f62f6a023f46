/*
 * Fetches locations for a list of teams in one request and turns each raw Item into both the core
 * Location and the api items Location. The GetTaskCompat base calls these overrides, and cache()
 * and updateLegacyCache key on the same team ids that api() sends.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetLocationResult
import com.cyratia.core.models.snapi.Location

class GetBulkLocationsTaskCompat(
    private val teamsClient: TeamsClient,
    val teamIds: List<String>,
    itemCache: ItemCache,
) : GetTaskCompat<Location, com.cyratia.api.models.items.Location, GetLocationResult>(
    itemCache,
    true
) {

    override val itemType: String
        get() = Location::class.java.name

    override fun map(item: Item) = Location.fromItem(item)

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Location =
        com.cyratia.api.models.items.Location(item.toCompatItem())

    override fun success(
        items: List<Location>,
        compatItems: List<com.cyratia.api.models.items.Location>,
        isStale: Boolean
    ) = GetLocationResult(items, compatItems)

    override fun error(throwable: Throwable) = GetLocationResult(error = throwable)

    override suspend fun api() = teamsClient.bulkLocations(teamIds.joinToString(","))

    /**
     * The cache is read twice with the same team filter, once per mapper, so both lists cover the
     * same items; an empty teamIds matches nothing and gives two empty lists.
     */
    override suspend fun cache(): ItemCacheResultCompat<Location, com.cyratia.api.models.items.Location> {
        val items = itemCache.get(itemType, { it.teamId in teamIds }, ::map).items
        val compatItems = itemCache.get(itemType, { it.teamId in teamIds }, ::mapCompat).items
        return ItemCacheResultCompat(items, compatItems)
    }

    /**
     * The file key is the decimal hashCode of the built URL string, so the same ids in another
     * order, e.g. 2,1 instead of 1,2, are written under a different key.
     */
    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        FileGlobalCache(CoreApplication.instance)
            .write("$href/bulk_load?team_id=${teamIds.joinToString(",")}&types=location".hashCode().toString(), data)
    }

}
