/*
 * Loads one team's media groups and adds a time-based refresh rule on top of the base GetTask
 * flow. Each success stores the current time in a preference under a per-team key.
 * shouldForceRefresh reads that stamp back through a six-hour window. The item type string itself
 * contains the team id, so the cache key is per team as well as filtered by teamId.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamMediaGroupsResult
import com.cyratia.core.models.snapi.TeamMediaGroup
import com.cyratia.core.utils.shouldRefreshIfPrefTimeIsAfterModifiedNow
import com.cyratia.core.utils.updatePrefRefreshedTimeToNow

internal class GetTeamMediaGroupsTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<TeamMediaGroup, GetTeamMediaGroupsResult>(itemCache, clearCacheOnSuccess = true) {

    companion object {
        /**
         * Hours subtracted in the refresh check. With 6, a time of 18:00 becomes 12:00.
         */
        private const val TEAM_MEDIA_GROUPS_REFRESH_HOURS = 6

        private const val TEAM_PREFS_REFRESH_TEAM_MEDIA_GROUPS = "team_prefs_refresh_team_media_groups"

        private const val KEY_LAST_LOAD_TEAM_MEDIA_GROUPS = "key_last_load_team_media_groups"
    }

    /**
     * Appending teamId gives each team its own type key, for example "team_media_groups" plus the
     * team's id.
     */
    override val itemType = "team_media_groups$teamId"

    override fun map(item: Item): TeamMediaGroup = TeamMediaGroup.fromItem(item)

    /**
     * The stamp is written on every success, whatever isStale is. It uses the same preference file
     * and key that shouldForceRefresh reads.
     */
    override fun success(items: List<TeamMediaGroup>, isStale: Boolean) = GetTeamMediaGroupsResult(items, isStale = isStale).also {
        updatePrefRefreshedTimeToNow(TEAM_PREFS_REFRESH_TEAM_MEDIA_GROUPS, KEY_LAST_LOAD_TEAM_MEDIA_GROUPS + teamId)
    }

    override fun error(throwable: Throwable) = GetTeamMediaGroupsResult(error = throwable)

    override suspend fun cache() = itemCache.get(itemType, { it.teamId == teamId }, this::map)

    override suspend fun api() = teamsClient.getTeamMediaGroups(teamId)

    /**
     * Returns true when the base check does; otherwise it defers to the stored-stamp check for
     * this team, passing a lambda that moves a time back six hours.
     */
    override fun shouldForceRefresh(): Boolean = super.shouldForceRefresh()
            || shouldRefreshIfPrefTimeIsAfterModifiedNow(
        TEAM_PREFS_REFRESH_TEAM_MEDIA_GROUPS,
        KEY_LAST_LOAD_TEAM_MEDIA_GROUPS + teamId,
        { it.minusHours(TEAM_MEDIA_GROUPS_REFRESH_HOURS) }
    )
}
