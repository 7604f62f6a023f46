/*
 * Loads the teams whose ids appear in teamIds. The cache path keeps stored "team" items whose id
 * is in the list. The network path requests all ids in one call. After the base class handles a
 * fetched collection, each returned item is also passed to replaceIfExists under "active_teams".
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.models.snapi.Team

class GetTeamsTask(
    private val teamsClient: TeamsClient,
    private val teamIds: List<String>,
    itemCache: ItemCache
) : GetTask<Team, GetTeamsResultCompat>(itemCache, false) {

    override val itemType = "team"

    override fun map(item: Item) = Team.fromItem(item)

    override fun success(items: List<Team>, isStale: Boolean) =
        GetTeamsResultCompat(items, isStale = isStale)

    override fun error(throwable: Throwable) =
        GetTeamsResultCompat(error = throwable)

    /**
     * A team is kept when teamIds contains its id, so ids that are missing from the cache are
     * simply absent from the result.
     */
    override suspend fun cache() =
        itemCache.get(itemType, { it: Team -> teamIds.contains(it.id) }, ::map)

    /**
     * The ids are sent as one comma-separated string, for example listOf("a", "b") becomes "a,b".
     */
    override suspend fun api() =
        teamsClient.getTeams(teamIds.joinToString(","))

    override suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean,
        itemType: String
    ): GetTeamsResultCompat {
        val result = super.handleCollection(
            cjCollection,
            clearCacheOnSuccess,
            itemType
        ) as GetTeamsResultCompat

        // A null collection or null items list skips this loop. The cast result above is returned
        // as is either way.
        cjCollection?.collection?.items?.forEach {
            itemCache.replaceIfExists("active_teams", it)
        }

        return result
    }
}
