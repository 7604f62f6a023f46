/*
 * Loads league custom data for one member. api() fetches it from MembersClient by memberId.
 * cache() reads cached entries whose getMemberId() matches. map() converts each Item through a
 * LeagueCustomDatumMapper held by the task. success() or error() returns the outcome as a
 * GetLeagueCustomDataResult. Unlike the invoicing tasks, this one passes only itemCache to the
 * GetTask constructor and names its cache group after the model class.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.LeagueCustomDatumMapper
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetLeagueCustomDataResult
import com.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetLeagueCustomDataTask(private val membersClient: MembersClient, private val memberId: String, itemCache: ItemCache) :
        GetTask<LeagueCustomDatum, GetLeagueCustomDataResult>(itemCache) {
    /**
     * The group is keyed by the LeagueCustomDatum class name, not by this task's class.
     */
    override val itemType: String = LeagueCustomDatum::class.java.name
    /**
     * A single mapper is created per task and reused by every map() call, including those that
     * cache() makes through this::map.
     */
    private val mapper = LeagueCustomDatumMapper()


    override fun map(item: Item): LeagueCustomDatum {
        return mapper.fromItem(item)
    }

    override fun success(items: List<LeagueCustomDatum>, isStale: Boolean): GetLeagueCustomDataResult {
        // isStale is not passed on, so the result carries only the items.
        return GetLeagueCustomDataResult(items)
    }

    override fun error(throwable: Throwable): GetLeagueCustomDataResult {
        return GetLeagueCustomDataResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return membersClient.getLeagueCustomData(memberId)
    }

    override suspend fun cache(): ItemCacheResult<LeagueCustomDatum> {
        // The member id is read through getMemberId(). For example, memberId "M1" keeps data whose
        // getMemberId() returns "M1" and skips all others.
        return itemCache.get(itemType, { datum: LeagueCustomDatum -> datum.getMemberId() == memberId }, this::map)
    }
}
