/*
 * Fetches the members a user can import through MembersClient.getImportableMembers(userId). It is
 * a GetTaskCompat subclass, so each Item becomes both a core Member and an api-models Member. The
 * base class receives itemCache and true, and this class only supplies the hooks it overrides.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTaskCompat
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.models.snapi.Member

class GetImportableMembersTask(
    private val membersClient: MembersClient,
    private val userId: String,
    itemCache: ItemCache
) : GetTaskCompat<Member, com.cyratia.api.models.items.Member, GetMembersResult>(itemCache, true) {

    /**
     * Constant key that does not include userId, so every instance uses the same key whichever
     * user it serves.
     */
    override val itemType = "importable_members"


    override fun map(item: Item) = Member.fromItem(item)

    override fun mapCompat(item: Item) = com.cyratia.api.models.items.Member(item.toCompatItem())

    override fun success(items: List<Member>, compatItems: List<com.cyratia.api.models.items.Member>, isStale: Boolean) =
        GetMembersResult(items, compatItems, isStale = isStale)

    override fun error(throwable: Throwable) = GetMembersResult(error = throwable)

    override suspend fun api() = membersClient.getImportableMembers(userId)
}
