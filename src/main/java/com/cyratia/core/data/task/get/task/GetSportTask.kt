/*
 * Loads a single sport as a Sport model. Cached Sport items are filtered by the sport's id, and
 * the API path fetches the same sport through getSport; map converts items on both paths.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetSportResult
import com.cyratia.core.models.snapi.Sport

class GetSportTask(
        private val snapiClient: SnapiClient,
        private val sportId: String,
        itemCache: ItemCache
) : GetTask<Sport, GetSportResult>(itemCache, true) {

    override fun map(item: Item): Sport = Sport.fromItem(item)

    override val itemType = Sport::class.java.name

    /**
     * Matches on the sport's own id, whereas the positions task matches on each position's
     * sportId.
     */
    override suspend fun cache() = itemCache.get(itemType, { it.id == sportId }, { map(it) })

    override suspend fun api() = snapiClient.getSport(sportId)

    /**
     * As with positions, isStale is not passed on to the result.
     */
    override fun success(items: List<Sport>, isStale: Boolean): GetSportResult = GetSportResult(items)

    override fun error(throwable: Throwable): GetSportResult = GetSportResult(error = throwable)
}
