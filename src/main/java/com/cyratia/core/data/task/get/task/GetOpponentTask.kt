/*
 * Loads one opponent by id as a GetTaskCompat subclass. api() fetches it through EventsClient, and
 * cache() reads stored items with a matching id, mapped both to the core Opponent and to the
 * compat items.Opponent wrapper. success and error wrap the outcome in a GetOpponentResult, and
 * clearCacheOnSuccess is passed as false.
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

class GetOpponentTask(private val eventsClient: EventsClient, val opponentId: String, itemCache: ItemCache) :
    GetTaskCompat<Opponent, com.cyratia.api.models.items.Opponent, GetOpponentResult>(
        itemCache,
        clearCacheOnSuccess = false
    ) {
    /**
     * The core Opponent class name is the cache item type, and GetOpponentsTaskCompat uses the
     * same type.
     */
    override val itemType: String = Opponent::class.java.name

    override fun map(item: Item): Opponent {
        return Opponent.fromItem(item)
    }

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Opponent {
        return com.cyratia.api.models.items.Opponent(item.toCompatItem())
    }

    override fun success(
        items: List<Opponent>,
        compatItems: List<com.cyratia.api.models.items.Opponent>,
        isStale: Boolean
    ): GetOpponentResult {
        // Only the core items reach the result; compatItems and isStale are not passed on here.
        return GetOpponentResult(items)
    }

    override fun error(throwable: Throwable): GetOpponentResult {
        return GetOpponentResult(error = throwable)
    }

    override suspend fun api() = eventsClient.getOpponent(opponentId)

    override suspend fun cache(): ItemCacheResultCompat<Opponent, com.cyratia.api.models.items.Opponent> {
        // Two separate reads use the same id predicate, one for each mapper, to build the parallel
        // core and compat lists.
        return itemCache.let { itemCache ->
            ItemCacheResultCompat(
                itemCache.get(itemType, { it.id == opponentId }, ::map).items,
                itemCache.get(itemType, { it.id == opponentId }, ::mapCompat).items
            )
        }
    }

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // The file key is the hash of "href/opponentId" as a decimal string. For example, href "h"
        // and id "7" give "h/7".hashCode() = 101456; String hashes can also be negative.
        FileGlobalCache(CoreApplication.getInstance()).write("$href/$opponentId".hashCode().toString(), data)
    }
}
