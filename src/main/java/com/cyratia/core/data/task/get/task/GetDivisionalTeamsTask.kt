/*
 * Fetches the teams of one division from the users API and caches them in a bucket of their own
 * for that division. After the normal collection handling, each returned item is also written into
 * the shared "active_teams" and "team" buckets.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.models.snapi.Team

class GetDivisionalTeamsTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val divisionId: String
) : GetTask<Team, GetTeamsResultCompat>(itemCache, true) {

    /**
     * The division id is appended directly, so division "42" uses the bucket "teams42".
     */
    override val itemType = "teams$divisionId"

    override fun map(item: Item) = Team.fromItem(item)

    override fun success(items: List<Team>, isStale: Boolean): GetTeamsResultCompat {
        return GetTeamsResultCompat(items)
    }

    override fun error(throwable: Throwable): GetTeamsResultCompat {
        return GetTeamsResultCompat(error = throwable)
    }

    override suspend fun api() = usersClient.getDivisionalTeams(divisionId)

    // Custom case for writing to different collection bucket
    override suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean,
        itemType: String
    ): GetTeamsResultCompat {
        // The base class handles the collection first, and its result is returned unchanged after
        // the extra writes.
        val result = super.handleCollection(
            cjCollection,
            clearCacheOnSuccess,
            itemType
        ) as GetTeamsResultCompat

        // A null collection, or a collection with no item list, skips the extra writes.
        if (cjCollection != null) {
            cjCollection.collection?.items?.forEach { item ->
                itemCache.replaceIfExists("active_teams", item)
                itemCache.put("team", item)
            }
        }

        return result
    }
}
