/*
 * Fetches one member's league custom data through the shared GetTaskCompat flow, which is given
 * both a MembersClient call and a read of the item cache. Every instance uses the class name as
 * its cache type, so cached entries for all members share one type and cache() picks out this
 * member's entries by memberId. Each match is mapped twice, to the core LeagueCustomDatum and to
 * the API compat model. A success result carries only the core list; the compat items and the
 * stale flag are dropped.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetLeagueCustomDataResult
import com.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.core.data.mapper.LeagueCustomDatumMapper

class GetLeagueCustomDataTaskCompat(
    private val membersClient: MembersClient,
    val memberId: String,
    itemCache: ItemCache
) : GetTaskCompat<LeagueCustomDatum, com.cyratia.api.models.items.LeagueCustomDatum, GetLeagueCustomDataResult>(
    itemCache,
    true
) {
    override val itemType = GetLeagueCustomDataTaskCompat::class.java.name

    override fun map(item: Item) = LeagueCustomDatumMapper().fromItem(item)

    override fun mapCompat(item: Item): com.cyratia.api.models.items.LeagueCustomDatum {
        return com.cyratia.api.models.items.LeagueCustomDatum(item.toCompatItem())
    }

    override fun success(
        list: List<LeagueCustomDatum>,
        compatItems: List<com.cyratia.api.models.items.LeagueCustomDatum>,
        isStale: Boolean
    ) = GetLeagueCustomDataResult(data = list)

    override fun error(throwable: Throwable) = GetLeagueCustomDataResult(error = throwable)

    override suspend fun api() = membersClient.getLeagueCustomData(memberId)

    override suspend fun cache(): ItemCacheResultCompat<LeagueCustomDatum, com.cyratia.api.models.items.LeagueCustomDatum> {
        return ItemCacheResultCompat(
            items = itemCache.get(itemType, { it.getMemberId() == memberId }, ::map).items,
            compatItems = itemCache.get(itemType, { it.getMemberId() == memberId }, ::mapCompat).items
        )
    }

    /**
     * The file key is the decimal text of the search URL's hashCode, which can be negative and
     * then starts with a minus sign; the same href and memberId always give the same key.
     */
    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        FileGlobalCache(CoreApplication.instance).write(
            "$href/search?member_id=$memberId".hashCode().toString(),
            data
        )
    }
}
