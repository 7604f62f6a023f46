/*
 * Loads the preference items for the single team in teamId and hands the base GetTaskCompat two
 * mappings of each item: the core TeamsPreference and the compat API model. A cache read filters
 * the stored "teams_preferences" items by teamId. A network read searches preferences for that
 * team. After the base class handles a fetched collection, each returned item is also offered to
 * the "active_teams_preferences" cache. Legacy file-cache entries are keyed per team as well as
 * per href.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTeamsPreferencesResultCompat
import com.cyratia.core.models.snapi.TeamsPreference

class GetTeamsPreferenceTaskCompat(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTaskCompat<TeamsPreference, com.cyratia.api.models.items.TeamsPreference, GetTeamsPreferencesResultCompat>(itemCache, false) {

    override val itemType = "teams_preferences"

    override fun map(item: Item) = TeamsPreference.fromItem(item)

    override fun mapCompat(item: Item) = com.cyratia.api.models.items.TeamsPreference(item.toCompatItem())

    override fun success(
        items: List<TeamsPreference>,
        compatItems: List<com.cyratia.api.models.items.TeamsPreference>,
        isStale: Boolean
    ) =
        GetTeamsPreferencesResultCompat(items, compatItems, isStale = isStale)

    override fun error(throwable: Throwable) =
        GetTeamsPreferencesResultCompat(error = throwable)

    /**
     * The same item type is read twice, once per model mapping. Each list is filtered on its own
     * by teamId, so both lists hold only this team's preferences.
     */
    override suspend fun cache() =
        ItemCacheResultCompat(
            items = itemCache.get(itemType, { it: TeamsPreference -> it.teamId == teamId }, ::map).items,
            compatItems = itemCache.get(
                itemType,
                { it: com.cyratia.api.models.items.TeamsPreference -> it.teamId == teamId },
                ::mapCompat
            ).items
        )

    override suspend fun api() =
        teamsClient.searchTeamPreferences(teamId)

    override suspend fun handleCollection(
        cjCollection: CJCollection?,
        clearCacheOnSuccess: Boolean,
        itemType: String
    ): GetTeamsPreferencesResultCompat {
        // The base result is returned unchanged, and the cast assumes the base class built it
        // through this task's success or error.
        val result = super.handleCollection(
            cjCollection,
            clearCacheOnSuccess,
            itemType
        ) as GetTeamsPreferencesResultCompat

        // If the collection, its wrapper or its items are null, this step is skipped. Otherwise
        // every fetched item goes through replaceIfExists under "active_teams_preferences" after
        // the base handling has finished.
        cjCollection?.collection?.items?.forEach {
            itemCache.replaceIfExists("active_teams_preferences", it)
        }

        return result
    }

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // The key hashes href and teamId together. For example, "x/t1" and "x/t2" give separate
        // entries, so two teams sharing one href do not overwrite each other.
        FileGlobalCache(CoreApplication.instance)
            .write(
                "$href/$teamId".hashCode().toString(),
                data
            )
    }
}
