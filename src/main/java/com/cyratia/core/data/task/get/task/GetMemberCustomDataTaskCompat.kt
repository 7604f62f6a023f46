/*
 * Fetches one member's custom data through the GetTaskCompat flow, pairing a MembersClient call
 * with a read of the item cache. All instances share the class name as their cache type, so member
 * entries are told apart only by the memberId predicate in cache(). Each matching item is mapped
 * both to the core CustomDatum and to the API compat model. Unlike the league variant, success
 * passes the stale flag on to the result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetMemberCustomDataResult
import com.cyratia.core.models.snapi.CustomDatum
import com.cyratia.core.data.mapper.CustomDatumMapper

class GetMemberCustomDataTaskCompat(
    private val membersClient: MembersClient,
    val memberId: String,
    itemCache: ItemCache
) :
    GetTaskCompat<CustomDatum, com.cyratia.api.models.items.CustomDatum, GetMemberCustomDataResult>(
        itemCache,
        true
    ) {
    override val itemType = GetMemberCustomDataTaskCompat::class.java.name

    override fun map(item: Item) = CustomDatumMapper().fromItem(item)

    override fun mapCompat(item: Item) =
        com.cyratia.api.models.items.CustomDatum(item.toCompatItem())

    override fun success(
        list: List<CustomDatum>,
        compatItems: List<com.cyratia.api.models.items.CustomDatum>,
        isStale: Boolean
    ) = GetMemberCustomDataResult(data = list, isStale = isStale)

    override fun error(throwable: Throwable) = GetMemberCustomDataResult(error = throwable)

    override suspend fun api() = membersClient.getCustomData(memberId)

    /**
     * The cache is read twice with the same filter, once per mapping function, so items and
     * compatItems each come from their own pass.
     */
    override suspend fun cache(): ItemCacheResultCompat<CustomDatum, com.cyratia.api.models.items.CustomDatum> {
        return ItemCacheResultCompat(
            items = itemCache.get(itemType, { it.getMemberId() == memberId }, ::map).items,
            compatItems = itemCache.get(itemType, { it.getMemberId() == memberId }, ::mapCompat).items
        )
    }

    /**
     * The key is the search URL's hashCode as text, so equal href and memberId always reach the
     * same file entry.
     */
    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        FileGlobalCache(CoreApplication.instance).write(
            "$href/search?member_id=$memberId".hashCode().toString(),
            data
        )
    }
}
