/*
 * Loads the positions of one sport as SportPosition models. The cache path reads stored items of
 * the SportPosition type that belong to sportId, and the API path fetches that sport through
 * getSport. Both paths convert items with map, and these overrides are called by the GetTask base.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetSportPositionResult
import com.cyratia.core.models.snapi.SportPosition

class GetSportPositionsTask(
        private val snapiClient: SnapiClient,
        private val sportId: String,
        itemCache: ItemCache
) : GetTask<SportPosition, GetSportPositionResult>(itemCache) {

    override val itemType = SportPosition::class.java.name

    /**
     * Keeps only cached entries whose sportId matches this task's, so positions of other sports
     * stored under the same type name are left out.
     */
    override suspend fun cache() = itemCache.get(itemType, { it.sportId == sportId }, { map(it) })

    override suspend fun api() = snapiClient.getSport(sportId)

    override fun map(item: Item): SportPosition = SportPosition.fromItem(item)

    /**
     * isStale is dropped, so the result carries only the items.
     */
    override fun success(items: List<SportPosition>, isStale: Boolean): GetSportPositionResult = GetSportPositionResult(items)

    override fun error(throwable: Throwable): GetSportPositionResult = GetSportPositionResult(error = throwable)
}
