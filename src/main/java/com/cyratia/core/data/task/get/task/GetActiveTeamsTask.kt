/*
 * Fetches a user's active teams, maps each item to a Team and wraps the list with its staleness
 * flag, or an error, in a GetTeamsResultCompat. It also overrides collection handling. The base
 * handling runs first and builds the result, and then every raw item in the response is put into
 * the item cache under the "team" type as well.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.models.snapi.Team

class GetActiveTeamsTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val userId: String
) : GetTask<Team, GetTeamsResultCompat>(itemCache, true) {

    override val itemType: String
        get() = "active_teams"

    override fun map(item: Item): Team {
        return Team.fromItem(item)
    }

    override fun success(items: List<Team>, isStale: Boolean): GetTeamsResultCompat {
        return GetTeamsResultCompat(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetTeamsResultCompat {
        return GetTeamsResultCompat(error = throwable)
    }

    override suspend fun api() = usersClient.getActiveTeams(userId)

    // Besides the regular handling, each returned item is also cached under the "team" type.
    override suspend fun handleCollection(cjCollection: CJCollection?, clearCacheOnSuccess: Boolean, itemType: String): GetTeamsResultCompat {
        val result = super@GetActiveTeamsTask.handleCollection(cjCollection, clearCacheOnSuccess, itemType)
        // If the collection or its items list is null, the extra caching is skipped and the base
        // result is returned; an empty list caches nothing.
        val items = cjCollection?.collection?.items
            ?: return result
        items.forEach{ item ->
            itemCache.put("team", item)
        }
        return result
    }
}
