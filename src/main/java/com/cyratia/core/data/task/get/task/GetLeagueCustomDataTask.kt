package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.LeagueCustomDatumMapper
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetLeagueCustomDataResult
import com.cyratia.core.models.snapi.LeagueCustomDatum

class GetLeagueCustomDataTask(private val membersClient: MembersClient, private val memberId: String, itemCache: ItemCache) :
        GetTask(itemCache) {
    /**
     * The cache key is the model class name, so any task using LeagueCustomDatum's name shares
     * these cache entries.
     */
    private val itemType: String = LeagueCustomDatum::class.java.name
    /**
     * One mapper per task, used for both API and cached items.
     */
    private val mapper = LeagueCustomDatumMapper()

    override fun getItemType(): String {
        return itemType
    }

    override fun map(item: Item): LeagueCustomDatum {
        return mapper.fromItem(item)
    }

    override fun success(items: List<LeagueCustomDatum>, isStale: Boolean): GetLeagueCustomDataResult {
        return GetLeagueCustomDataResult(items)
    }

    override fun error(throwable: Throwable): GetLeagueCustomDataResult {
        return GetLeagueCustomDataResult(throwable = throwable)
    }

    override suspend fun api(): Any? {
        return membersClient.getLeagueCustomData(memberId)
    }

    override suspend fun cache(): Any? {
        // The memberId filter is what keeps data for different members apart under the shared key.
        return itemCache.get(getItemType(), { datum: LeagueCustomDatum -> datum.memberId == memberId }, this::map)
    }
}
