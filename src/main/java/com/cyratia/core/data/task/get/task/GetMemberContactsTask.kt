/*
 * Fetches contacts for the members named in memberIds through the users client and maps each
 * returned item to a Contact. success wraps them with their stale flag in a GetContactsResult.
 * cache is not overridden here, so cache reads come from the GetTask base.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.models.snapi.Contact

internal class GetMemberContactsTask(
    private val usersClient: UsersClient,
    private val memberIds: String,
    itemCache: ItemCache
): GetTask<Contact, GetContactsResult>(itemCache, true) {

    /**
     * The key appends the hash of the memberIds string, so different id strings usually get
     * different keys. The same members written in another order or format land under another key.
     */
    override val itemType = "contacts" + memberIds.hashCode().toString()

    override fun map(item: Item): Contact {
        return Contact.fromItem(item)
    }

    override fun success(items: List<Contact>, isStale: Boolean): GetContactsResult {
        return GetContactsResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetContactsResult {
        return GetContactsResult(error = throwable)
    }

    override suspend fun api() = usersClient.getMemberContacts(memberIds)
}
