/*
 * Asks the server to import the given locations into a team, passing locationIds as one string.
 * Each returned item becomes a Location through Location.fromItem. The result is a
 * GetLocationResult holding those locations, or the throwable on failure. An ItemCache is handed
 * to PutPostTask.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetLocationResult
import com.cyratia.core.models.snapi.Location

class ImportLocationsTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    private val locationIds: String,
    itemCache: ItemCache) : PutPostTask<Location, GetLocationResult>(itemCache) {

    /**
     * The fully qualified class name, e.g. com.cyratia.core.models.snapi.Location.
     */
    override val itemType: String = Location::class.java.name

    override fun map(item: Item) = Location.fromItem(item)

    override fun success(items: List<Location>, isStale: Boolean) = GetLocationResult(items)

    override fun error(throwable: Throwable) = GetLocationResult(error = throwable)

    override suspend fun api() = teamsClient.importLocations(teamId, locationIds)
}
