/*
 * Declares a per-type item cache with suspend reads, deprecated Rx reads and fetch-time tracking,
 * where reads filter and map items. isOlderThan uses the recorded fetch time to decide whether a
 * type is stale.
 */
package com.cyratia.core.data.cache.item

import com.cyratia.api.models.snapi.Item
import io.reactivex.Observable
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Hours

/**
 * A cache to store items of various types
 */
interface ItemCache {

    @Deprecated("Use get instead")
    fun <T> rxGet(
        itemType: String,
        predicate: (T) -> Boolean = { true },
        mappingFunction: (Item) -> T
    ): Observable<ItemCacheResult<T>>

    suspend fun <T> get(
        itemType: String,
        predicate: (T) -> Boolean = { true },
        mappingFunction: (Item) -> T
    ): ItemCacheResult<T>

    suspend fun put(itemType: String, item: Item)

    suspend fun remove(itemType: String, id: String)

    suspend fun replaceIfExists(itemType: String, item: Item)

    suspend fun removeAll(itemType: String)

    fun shouldForceRefresh(itemType: String): Boolean

    fun lastFetched(itemType: String): Long

    fun updateLastFetched(itemType: String)

    fun destroy()
}

fun ItemCache.isOlderThan(cacheDuration: Hours, itemType: String): Boolean {
    val lastFetched = lastFetched(itemType)
    // A fetch time of zero is treated as never fetched, so the cache counts as stale.
    if (lastFetched == 0L) return true

    val cacheAge = Duration(lastFetched, DateTime.now().millis)

    // Hours are counted whole and the comparison is strict: with a 2-hour limit, an age of 2h59m
    // gives false and 3h gives true.
    return cacheAge.toStandardHours().isGreaterThan(cacheDuration)
}
