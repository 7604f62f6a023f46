/*
 * Fetches a team's members in two forms at once: the snapi Member model and the legacy TSMember
 * wrapper built from item.toCompatItem(). GetTaskCompat drives the flow, with api() calling the
 * members client and cache() reading stored items through both map and mapCompat. success packs
 * both lists together with the stale flag. updateLegacyCache also writes the raw data to a file
 * cache.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.global.FileGlobalCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResultCompat
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.models.snapi.Member
import com.cyratia.api.models.items.Member as TSMember

class GetMembersTaskCompat(
        private val membersClient: MembersClient,
        val teamId: String,
        itemCache: ItemCache
) : GetTaskCompat<Member, TSMember, GetMembersResult>(itemCache, true) {
    override val itemType = GetMembersTaskCompat::class.java.name

    override fun map(item: Item) = Member.fromItem(item)

    override fun mapCompat(item: Item) = TSMember(item.toCompatItem())

    override fun success(
            list: List<Member>,
            compatItems: List<TSMember>,
            isStale: Boolean
    ) = GetMembersResult(list, compatItems, isStale = isStale)

    override fun error(throwable: Throwable) = GetMembersResult(error = throwable)

    override suspend fun api() = membersClient.getMembers(teamId)

    override suspend fun cache(): ItemCacheResultCompat<Member, TSMember> {
        // This read and the next use the same itemType and teamId predicate, so both lists come
        // from the same stored items, only converted differently.
        val list =
                itemCache.get<Member>(itemType, { it.teamId == teamId }, ::map).items
        val compatItems =
                itemCache.get<TSMember>(itemType, { it.teamId == teamId }, ::mapCompat).items
        // list holds the snapi form and compatItems the legacy form, in the order
        // ItemCacheResultCompat takes them.
        return ItemCacheResultCompat(list, compatItems)
    }

    override suspend fun updateLegacyCache(href: String, data: List<*>) {
        // The file name is the decimal hashCode of the search string, e.g. href followed by
        // /search?team_id= and the id, so the same href and team always reach the same file.
        FileGlobalCache(CoreApplication.instance).write(
                "$href/search?team_id=$teamId".hashCode().toString(), data)
    }
}
