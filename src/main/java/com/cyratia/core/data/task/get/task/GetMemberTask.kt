/*
 * Loads a single member by id. api() requests that member from the members client, and cache()
 * finds it among stored Member items. Both paths convert Items through map.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMemberResult
import com.cyratia.core.models.snapi.Member

class GetMemberTask(
        private val membersClient: MembersClient,
        private val memberId: String,
        itemCache: ItemCache
) : GetTask<Member, GetMemberResult>(itemCache) {
    override val itemType = Member::class.java.name

    override fun map(item: Item) = Member.fromItem(item)

    /**
     * The result still takes a list, even though one member is expected.
     */
    override fun success(items: List<Member>, isStale: Boolean) = GetMemberResult(items)

    override fun error(throwable: Throwable) = GetMemberResult(error = throwable)

    override suspend fun api() = membersClient.getMember(memberId)

    /**
     * Every member is stored under the one class-name key, so the id predicate is what singles out
     * the requested member.
     */
    override suspend fun cache() = itemCache.get<Member>(itemType, { it.id == memberId }, ::map)
}
