/*
 * Fetches member statistics for one team and builds each result in two forms, as MemberStatistic
 * models and as MemberStatisticCompat wrappers, carried together in a
 * GetTeamMembersStatisticsResult. The cache path reads the team's entries once for each form and
 * pairs the two lists, so both views come from the same stored items.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetTeamMembersStatisticsResult
import com.cyratia.core.models.snapi.MemberStatistic
import com.cyratia.api.models.items.MemberStatistic as MemberStatisticCompat

class GetTeamMembersStatisticsTask(
  private val membersClient: MembersClient,
  val teamId: String,
  itemCache: ItemCache
) : GetTaskCompat<MemberStatistic, MemberStatisticCompat, GetTeamMembersStatisticsResult>(itemCache, true) {

  override val itemType = "team_members_statistics_$teamId"


  override fun map(item: Item): MemberStatistic {
    return MemberStatistic.fromItem(item)
  }

  override fun mapCompat(item: Item) =
    MemberStatisticCompat(item.toCompatItem())

  override fun success(items: List<MemberStatistic>, compatItems: List<MemberStatisticCompat>, isStale: Boolean) =
    GetTeamMembersStatisticsResult(items, compatItems, isStale)

  override fun error(throwable: Throwable) = GetTeamMembersStatisticsResult(error = throwable)

  override suspend fun api() =
    membersClient.getTeamMembersStatistics(teamId)

  /**
   * These are two separate reads with the same type and teamId filter, so the lists match only if
   * the cache does not change between them.
   */
  override suspend fun cache() =
    ItemCacheResultCompat(
      itemCache.get(itemType, { it.teamId == teamId }, ::map).items,
      itemCache.get(itemType, { it.teamId == teamId }, ::mapCompat).items
    )
}
