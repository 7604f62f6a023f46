/*
 * Loads a single team by id in two forms: the core Team model and the API items Team wrapper built
 * from the compat item. cache() reads the item cache under type "team" and api() fetches the same
 * id from teamsClient. After the base class has handled a fetched collection, each returned item
 * is also offered to the "active_teams" cache. updateLegacyCache writes raw data to a file cache
 * keyed from the href and team id.
 */
package com.cyratia.core.data.task.get.task

import android.content.Context
import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.models.snapi.Team
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.ErrorResponseBody

class GetTeamTaskCompat(private val teamsClient: TeamsClient, private val teamId: String, itemCache: ItemCache) : GetTaskCompat<Team, com.cyratia.api.models.items.Team, GetTeamsResultCompat>(itemCache, false) {

    override val itemType = "team"


    override fun map(item: Item): Team {
        return Team.fromItem(item)
    }

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Team {
        return com.cyratia.api.models.items.Team(item.toCompatItem())
    }

    /**
     * The stale flag is passed through unchanged, so callers can tell cached data from fresh data.
     */
    override fun success(items: List<Team>, compatItems: List<com.cyratia.api.models.items.Team>, isStale: Boolean): GetTeamsResultCompat {
        return GetTeamsResultCompat(items, compatItems, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetTeamsResultCompat {
        return GetTeamsResultCompat(error = throwable)
    }

    override suspend fun cache(): ItemCacheResultCompat<Team, com.cyratia.api.models.items.Team> {
        // The two lists come from separate reads with the same id filter, one per mapper, so each
        // holds only entries whose id equals teamId.
        val items = itemCache.get(itemType, { it.id == teamId }, ::map).items
        val compatItems = itemCache.get(itemType, { it.id == teamId }, ::mapCompat).items
        return ItemCacheResultCompat(items, compatItems)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return teamsClient.getTeam(teamId)
    }

    override suspend fun handleCollection(entities: CJCollection?, clearCacheOnSuccess: Boolean, itemType: String): GetTeamsResultCompat {
        // The base result is built first and returned untouched; the sync below only has side
        // effects on the cache.
        val result = super.handleCollection(entities, clearCacheOnSuccess, itemType)
        // A null collection, collection body or item list skips the sync and returns the base
        // result as is.
        if (entities == null) return result

        val collection = entities.collection ?: return result

        val items = collection.items ?: return result
        // Keep the active teams cache in sync with the freshly loaded team
        for (item in items) {
            itemCache.replaceIfExists("active_teams", item)
        }

        return result
    }

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        val cache = FileGlobalCache(CoreApplication.getInstance() as Context)
        // The key is the decimal text of the String hashCode, which can be negative, for example
        // "-1824…".
        cache.write(("$href/search?id=$teamId").hashCode().toString(), data)
    }
}
