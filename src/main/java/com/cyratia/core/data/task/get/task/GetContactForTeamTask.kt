/*
 * Loads the contacts of one team from MembersClient or from ItemCache, with GetTask choosing
 * between them. Items become Contact, and the staleness flag reaches GetContactsResult along with
 * the list.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.models.snapi.Contact

internal class GetContactForTeamTask(
    private val membersClient: MembersClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<Contact, GetContactsResult>(itemCache, true) {

    /**
     * Uses the Contact class name as the cache type, unlike the role task, which uses its own
     * class name.
     */
    override val itemType: String = Contact::class.java.name


    override fun map(item: Item): Contact = Contact.fromItem(item)

    override fun success(items: List<Contact>, isStale: Boolean): GetContactsResult = GetContactsResult(items, isStale = isStale)

    override fun error(throwable: Throwable): GetContactsResult = GetContactsResult(error = throwable)

    override suspend fun api() = membersClient.getContactsForTeam(teamId)

    /**
     * Keeps cached contacts whose teamId equals this task's teamId.
     */
    override suspend fun cache() = itemCache.get(itemType, { contact: Contact -> contact.teamId == teamId }, this::map)
}
