/*
 * Fetches one team's members through GetTask: api() asks the members client for that team, map()
 * turns each Item into a Member, and the list or throwable is wrapped in GetMembersResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.models.snapi.Member

class GetMembersTask(private val membersClient: MembersClient, private val teamId: String, itemCache: ItemCache) :
        GetTask<Member, GetMembersResult>(itemCache, true) {

    /**
     * The type string embeds the team id, so teamId "42" gives "members42" and each team gets its
     * own value.
     */
    override val itemType = "members$teamId"

    override fun map(item: Item) = Member.fromItem(item)

    override fun success(items: List<Member>, isStale: Boolean) = GetMembersResult(items, inProgress = false, isStale = isStale, error = null)

    /**
     * Only the error is set; the other fields keep their defaults.
     */
    override fun error(throwable: Throwable) = GetMembersResult(error = throwable)

    override suspend fun api() = membersClient.getMembers(teamId)
}
