/*
 * Fetches the full time-zone list with no filter and maps each item to both the core Timezone and
 * the compat model. It passes true as the base flag, where the two team tasks pass false. It
 * defines no cache override of its own. Legacy file entries are keyed by href alone.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTimeZonesResultCompat
import com.cyratia.core.models.snapi.Timezone

class GetTimeZonesTaskCompat(
    private val snapiClient: SnapiClient,
    itemCache: ItemCache
) : GetTaskCompat<Timezone, com.cyratia.api.models.items.Timezone, GetTimeZonesResultCompat>(itemCache, true) {

    /**
     * The cache key is the core Timezone's fully qualified class name, so moving or renaming that
     * class changes where items are stored.
     */
    override val itemType = Timezone::class.java.name

    override fun map(item: Item) = Timezone.fromItem(item)

    override fun mapCompat(item: Item) = com.cyratia.api.models.items.Timezone(item.toCompatItem())

    /**
     * isStale is not passed on, so the result's staleness is whatever GetTimeZonesResultCompat
     * defaults to.
     */
    override fun success(
        items: List<Timezone>,
        compatItems: List<com.cyratia.api.models.items.Timezone>,
        isStale: Boolean
    ) =
        GetTimeZonesResultCompat(items, compatItems)

    override fun error(throwable: Throwable) =
        GetTimeZonesResultCompat(error = throwable)

    override suspend fun api() =
        snapiClient.getTimeZones()

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // Only href is hashed because this list has no per-team or per-id parameter.
        FileGlobalCache(CoreApplication.instance)
            .write(
                href.hashCode().toString(),
                data
            )
    }
}
