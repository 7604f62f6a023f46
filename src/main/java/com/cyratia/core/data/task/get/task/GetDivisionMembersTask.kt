/*
 * Loads division members for the id passed as teamId. It reads cached Members whose teamId
 * matches, fetches through the members client, and returns a GetMembersResult holding the list and
 * stale flag or an error.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.models.snapi.Member

class GetDivisionMembersTask constructor(
    private val membersClient: MembersClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<Member, GetMembersResult>(itemCache, true) {
    /**
     * The task's class name is the cache type key, as in the contacts task.
     */
    override val itemType = GetDivisionMembersTask::class.java.name


    /**
     * teamId is passed to the division members endpoint.
     */
    override suspend fun api() = membersClient.getDivisionMembers(teamId)

    /**
     * Cached members are kept only when their teamId equals this task's teamId.
     */
    override suspend fun cache() = itemCache.get<Member>(itemType, { it.teamId == teamId }, ::map)

    override fun map(item: Item): Member = Member.fromItem(item)

    override fun success(items: List<Member>, isStale: Boolean): GetMembersResult =
        GetMembersResult(items, isStale = isStale)

    override fun error(throwable: Throwable): GetMembersResult =
        GetMembersResult(error = throwable)
}
