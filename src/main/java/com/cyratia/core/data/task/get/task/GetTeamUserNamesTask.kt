/*
 * Fetches the display names of a team's contacts. Each item is read as a Contact and then turned
 * into a UserName. Cached items live under a type name that includes the team id, so each team has
 * its own bucket. cache() also filters that bucket by each item's teamId.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamUserNamesResult
import com.cyratia.core.models.UserName
import com.cyratia.core.models.snapi.Contact

class GetTeamUserNamesTask(private val membersClient: MembersClient, val teamId: String, itemCache: ItemCache) : GetTask<UserName, GetTeamUserNamesResult>(itemCache, false) {

    /**
     * For teamId "42" the cache type is "contacts42".
     */
    override val itemType = "contacts$teamId"


    override fun map(item: Item): UserName {
        return UserName.fromContact(Contact.fromItem(item))
    }

    /**
     * isStale is not passed on, so this result never marks its names as stale.
     */
    override fun success(items: List<UserName>, isStale: Boolean): GetTeamUserNamesResult {
        return GetTeamUserNamesResult(items)
    }

    override fun error(throwable: Throwable): GetTeamUserNamesResult {
        return GetTeamUserNamesResult(error = throwable)
    }

    override suspend fun cache(): ItemCacheResult<UserName> {
        return itemCache.get(itemType, { it.teamId == teamId }, ::map)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return membersClient.getContactsForTeam(teamId)
    }
}
