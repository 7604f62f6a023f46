/*
 * Loads the contact for a role from MembersClient or from ItemCache through the GetTask base
 * class. Items become Contact through Contact.fromItem, and success passes the base class's
 * staleness flag on into GetContactsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.models.snapi.Contact

internal class GetContactForRoleTask(
    private val membersClient: MembersClient,
    private val roleId: String,
    itemCache: ItemCache
) : GetTask<Contact, GetContactsResult>(itemCache, true) {

    /**
     * Keyed by this task's own class name rather than Contact's, so these cached contacts are
     * stored apart from those the team task reads.
     */
    override val itemType: String = GetContactForRoleTask::class.java.name

    override fun map(item: Item): Contact = Contact.fromItem(item)

    override fun success(items: List<Contact>, isStale: Boolean): GetContactsResult = GetContactsResult(items, isStale = isStale)

    override fun error(throwable: Throwable): GetContactsResult = GetContactsResult(error = throwable)

    override suspend fun api() = membersClient.getContactForRoleId(roleId)

    /**
     * A cached contact is kept only when its id equals roleId.
     */
    override suspend fun cache() = itemCache.get(itemType, { contact: Contact -> contact.id == roleId }, this::map)
}
