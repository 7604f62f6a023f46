/*
 * Loads preferences for several teams at once: api sends all team ids in one search call, and
 * cache keeps stored items whose teamId is in the list. Each Item is mapped to a TeamsPreference
 * before being wrapped with its stale flag.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetPreferencesForTeamsResult
import com.cyratia.core.models.snapi.TeamsPreference

internal class GetPreferencesForTeamsTask(
    private val teamsClient: TeamsClient,
    private val teamIds: List<String>,
    itemCache: ItemCache
) :
    GetTask<TeamsPreference, GetPreferencesForTeamsResult>(
        itemCache,
        true
    ) {

    override val itemType: String
        get() = "partners_preferences"

    override fun map(item: Item): TeamsPreference = TeamsPreference.fromItem(item)

    /**
     * The ids go out as one comma-separated string, e.g. ["a", "b"] becomes "a,b"; a repeated id
     * is sent repeated.
     */
    override suspend fun api() =
        teamsClient.searchTeamPreferences(teamIds.joinToString(","))

    /**
     * This is a membership test: a cached item matches if its teamId equals any requested id,
     * whatever the order of teamIds.
     */
    override suspend fun cache(): ItemCacheResult<TeamsPreference> = itemCache.get(
        itemType, { teamIds.contains(it.teamId) }, ::map)


    override fun success(
        items: List<TeamsPreference>,
        isStale: Boolean
    ): GetPreferencesForTeamsResult {
        return GetPreferencesForTeamsResult(prefs = items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetPreferencesForTeamsResult {
        return GetPreferencesForTeamsResult(error = throwable)
    }
}
