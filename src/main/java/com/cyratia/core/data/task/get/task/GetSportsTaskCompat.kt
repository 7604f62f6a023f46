/*
 * Fetches the full list of sports and returns both current Sport models and legacy api Sport items
 * in one result. Each item from the API is run through map and through mapCompat, which wraps
 * item.toCompatItem() in the legacy type. Apart from the item cache under the fixed key "sports",
 * legacy data can be written to a file cache through updateLegacyCache.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetSportsResultCompat
import com.cyratia.core.models.snapi.Sport

class GetSportsTaskCompat(
        private val snapiClient: SnapiClient,
        itemCache: ItemCache
) : GetTaskCompat<Sport, com.cyratia.api.models.items.Sport, GetSportsResultCompat>(itemCache, true) {

    /**
     * The key is fixed and not tied to any id, because the task always asks for every sport.
     */
    override val itemType = "sports"

    override fun map(item: Item): Sport = Sport.fromItem(item)

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Sport = com.cyratia.api.models.items.Sport(item.toCompatItem())

    override suspend fun api() = snapiClient.getSports()

    override fun success(items: List<Sport>, compatItems: List<com.cyratia.api.models.items.Sport>, isStale: Boolean): GetSportsResultCompat = GetSportsResultCompat(items, compatItems, isStale)

    /**
     * A failed load is reported as not stale, with no items.
     */
    override fun error(throwable: Throwable): GetSportsResultCompat = GetSportsResultCompat(isStale = false, error = throwable)

    // The legacy file cache is keyed by the hash of the href
    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // A new FileGlobalCache is built on the application instance for each write. hashCode can
        // be negative, so a key may look like "-1234567".
        FileGlobalCache(CoreApplication.instance).write(href.hashCode().toString(), data)
    }
}
