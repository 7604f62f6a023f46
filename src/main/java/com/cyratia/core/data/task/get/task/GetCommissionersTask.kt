/*
 * Loads the commissioners of one team as Member objects through UsersClient and reports either
 * them with their staleness flag or the error in a GetMembersResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.models.snapi.Member

class GetCommissionersTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val teamId: String,
) : GetTask<Member, GetMembersResult>(itemCache, true) {

    /**
     * Appending teamId, e.g. "commissionersT1" for team T1, gives each team its own cache key.
     */
    override val itemType: String
        get() = "commissioners$teamId"

    override fun map(item: Item) = Member.fromItem(item)

    override fun success(items: List<Member>, isStale: Boolean) =
        GetMembersResult(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetMembersResult(error = throwable)

    override suspend fun api() = usersClient.getCommissioners(teamId)

}
