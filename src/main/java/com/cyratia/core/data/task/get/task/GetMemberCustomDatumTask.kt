/*
 * Loads one member's custom data. api asks the members client by memberId, and cache keeps stored
 * items of this type whose getMemberId() equals memberId. Each item passes through the task's
 * CustomDatumMapper. success wraps the list in GetMemberCustomDataResult without the stale flag.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.CustomDatumMapper
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMemberCustomDataResult
import com.cyratia.core.models.snapi.CustomDatum

/**
 * The base is built with itemCache only, so its second argument takes the GetTask default, unlike
 * the sibling tasks that pass true or false.
 */
internal class GetMemberCustomDatumTask(
    private val membersClient: MembersClient,
    private val memberId: String,
    itemCache: ItemCache
): GetTask<CustomDatum, GetMemberCustomDataResult>(itemCache) {

    override val itemType = CustomDatum::class.java.name
    /**
     * There is one mapper per task instance, and every map call reuses it, including those made
     * from the cache read.
     */
    private val mapper = CustomDatumMapper()

    override fun map(item: Item): CustomDatum {
        return mapper.fromItem(item)
    }

    override fun success(items: List<CustomDatum>, isStale: Boolean): GetMemberCustomDataResult {
        return GetMemberCustomDataResult(items)
    }

    override fun error(throwable: Throwable): GetMemberCustomDataResult {
        return GetMemberCustomDataResult(error = throwable)
    }

    override suspend fun api() = membersClient.getCustomData(memberId)

    override suspend fun cache() = itemCache.get(
        itemType,
        { it.getMemberId() == memberId },
        ::map
    )
}
