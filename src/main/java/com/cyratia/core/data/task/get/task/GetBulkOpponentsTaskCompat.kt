/*
 * Fetches opponents for a list of teams in one request and builds both the core Opponent and the
 * api items Opponent from each Item. Its overrides feed the GetTaskCompat base, and api(), cache()
 * and the legacy file key all use the same team ids.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetOpponentResult
import com.cyratia.core.models.snapi.Opponent

class GetBulkOpponentsTaskCompat(
    private val teamsClient: TeamsClient,
    val teamIds: List<String>,
    itemCache: ItemCache,
) : GetTaskCompat<Opponent, com.cyratia.api.models.items.Opponent, GetOpponentResult>(itemCache, true) {

    override val itemType: String
        get() = Opponent::class.java.name

    override fun map(item: Item) = Opponent.fromItem(item)

    override fun mapCompat(item: Item): com.cyratia.api.models.items.Opponent =
        com.cyratia.api.models.items.Opponent(item.toCompatItem())

    override fun success(
        items: List<Opponent>,
        compatItems: List<com.cyratia.api.models.items.Opponent>,
        isStale: Boolean
    ) = GetOpponentResult(items, compatItems)

    override fun error(throwable: Throwable) = GetOpponentResult(error = throwable)

    /**
     * The ids are joined with commas, e.g. ["a", "b"] is sent as "a,b".
     */
    override suspend fun api() = teamsClient.bulkOpponents(teamIds.joinToString(","))

    /**
     * Reads the cache once per mapper under one team-membership filter, so the core and compat
     * lists come from the same stored items.
     */
    override suspend fun cache(): ItemCacheResultCompat<Opponent, com.cyratia.api.models.items.Opponent> {
        val items = itemCache.get(itemType, { it.teamId in teamIds }, ::map).items
        val compatItems = itemCache.get(itemType, { it.teamId in teamIds }, ::mapCompat).items
        return ItemCacheResultCompat(items, compatItems)
    }

    /**
     * The key hashes the whole URL string including the "types=opponent" suffix, which keeps it
     * apart from the location key for the same teams.
     */
    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        FileGlobalCache(CoreApplication.instance)
            .write("$href/bulk_load?team_id=${teamIds.joinToString(",")}&types=opponent".hashCode().toString(), data)
    }
}
