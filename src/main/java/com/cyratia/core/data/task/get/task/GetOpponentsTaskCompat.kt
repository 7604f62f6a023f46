/*
 * Loads all opponents of one team through the same GetTaskCompat hooks as GetOpponentTask. Here
 * cache() selects by teamId instead of id, success passes both the core and compat lists into
 * GetOpponentResult, and clearCacheOnSuccess is passed as true. updateLegacyCache builds its
 * FileGlobalCache key with a query-style suffix.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetOpponentResult
import com.cyratia.core.models.snapi.Opponent

class GetOpponentsTaskCompat(
    private val eventsClient: EventsClient,
    val teamId: String,
    itemCache: ItemCache
) : GetTaskCompat<Opponent, com.cyratia.api.models.items.Opponent, GetOpponentResult>(
    itemCache,
    clearCacheOnSuccess = true
) {
    /**
     * This is the same item type string as in GetOpponentTask, so both tasks read one pool of
     * cached opponents and only their filters differ.
     */
    override val itemType: String = Opponent::class.java.name

    override fun map(item: Item): Opponent {
        return Opponent.fromItem(item)
    }

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Opponent {
        return com.cyratia.api.models.items.Opponent(item.toCompatItem())
    }

    override fun success(items: List<Opponent>, compatItems: List<com.cyratia.api.models.items.Opponent>, isStale: Boolean): GetOpponentResult {
        // isStale is not forwarded to the result.
        return GetOpponentResult(items, compatItems)
    }

    override fun error(throwable: Throwable): GetOpponentResult {
        return GetOpponentResult(error = throwable)
    }

    override suspend fun api() = eventsClient.getOpponents(teamId)

    override suspend fun cache(): ItemCacheResultCompat<Opponent, com.cyratia.api.models.items.Opponent> {
        // Each mapper gets its own filtered read of the cache, so the core and compat lists come
        // from the same teamId predicate.
        return itemCache.let { itemCache -> ItemCacheResultCompat(itemCache.get(itemType, { it.teamId == teamId }, ::map).items, itemCache.get(itemType, { it.teamId == teamId }, ::mapCompat).items) }
    }

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // The key hashes "href/?teamId=teamId", which keeps it apart from the "href/opponentId"
        // form used for a single opponent.
        FileGlobalCache(CoreApplication.getInstance()).write("$href/?teamId=$teamId".hashCode().toString(), data)
    }
}
