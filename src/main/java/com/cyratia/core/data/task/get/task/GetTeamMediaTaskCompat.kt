/*
 * Loads the media items of one team media group from the teams API through the shared GetTask
 * flow, mapping each Item to a TeamMediaItem and wrapping the list or a failure in a
 * GetTeamMediaResult. Only a non-stale success stores the current time in preferences under a key
 * built from the group id. shouldForceRefresh reads that key back, shifting a date back by
 * TEAM_MEDIA_ITEMS_REFRESH_HOURS, so both places must keep building the same key.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamMediaResult
import com.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.core.utils.shouldRefreshIfPrefTimeIsAfterModifiedNow
import com.cyratia.core.utils.updatePrefRefreshedTimeToNow

class GetTeamMediaTaskCompat(
  private val teamsClient: TeamsClient,
  private val teamMediaGroupId: String,
  itemCache: ItemCache
) : GetTask<TeamMediaItem, GetTeamMediaResult>(itemCache, true) {

  /**
   * Cache key per group, joined without a separator: group "42" gives "team_media_item42".
   */
  override val itemType =
    "team_media_item$teamMediaGroupId"


  override fun map(item: Item): TeamMediaItem {
    return TeamMediaItem.fromItem(item)
  }

  override fun success(items: List<TeamMediaItem>, isStale: Boolean): GetTeamMediaResult =
    if (!isStale) {
      updatePrefRefreshedTimeToNow(TEAM_PREFS_REFRESH_TEAM_MEDIA_ITEMS_PREFERENCES,
                                   "${KEY_LAST_LOAD_TEAM_MEDIA_ITEMS_PREFIX}$teamMediaGroupId")
      GetTeamMediaResult.GetTeamMediaResultSuccess(items, isStale)
    } else {
      // Stale data leaves the stored time untouched, so it does not postpone the next time-based
      // refresh.
      GetTeamMediaResult.GetTeamMediaResultSuccess(items, isStale)
    }

  override fun error(throwable: Throwable): GetTeamMediaResult = GetTeamMediaResult.GetTeamMediaResultError(throwable)

  override suspend fun api() = teamsClient.getSuspendedTeamMedia(teamMediaGroupId)

  /**
   * Either the base condition or the stored-time check is enough to force a refresh.
   */
  override fun shouldForceRefresh() = super.shouldForceRefresh() ||
    shouldRefreshIfPrefTimeIsAfterModifiedNow(
      TEAM_PREFS_REFRESH_TEAM_MEDIA_ITEMS_PREFERENCES,
      "$KEY_LAST_LOAD_TEAM_MEDIA_ITEMS_PREFIX$teamMediaGroupId",
      { date ->
        date.minusHours(TEAM_MEDIA_ITEMS_REFRESH_HOURS)
      })

  companion object {
    private const val TEAM_MEDIA_ITEMS_REFRESH_HOURS = 6
    private const val TEAM_PREFS_REFRESH_TEAM_MEDIA_ITEMS_PREFERENCES =
      "team_prefs_refresh_team_media_items_preferences"
    private const val KEY_LAST_LOAD_TEAM_MEDIA_ITEMS_PREFIX =
      "key_last_load_team_media_items"
  }
}
