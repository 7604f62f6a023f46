/*
 * Loads a user's personas as Member models: api queries the users client by user id, map converts
 * each Item, and success passes the list and the stale flag on to GetMembersResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.models.snapi.Member

/**
 * Unlike most tasks here, it overrides no cache() and passes only itemCache to GetTask, so both
 * are left to the base class.
 */
internal class GetPersonasTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val userId: String
) : GetTask<Member, GetMembersResult>(
    itemCache
) {
    override val itemType: String
        get() = "personas"

    override fun map(item: Item): Member = Member.fromItem(item)

    override suspend fun api() = usersClient.getPersonas(userId)

    override fun success(
        items: List<Member>,
        isStale: Boolean
    ): GetMembersResult {
        return GetMembersResult(members = items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetMembersResult {
        return GetMembersResult(error = throwable)
    }
}
