/*
 * Sends one team invite request through MembersClient.inviteContacts, passing the contact id, the
 * member to notify and the email ids string exactly as given. Returned items map to true, and the
 * caller sees only an empty SimpleResult on success or one holding the throwable on error.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class InviteContactTask(
    private val membersClient: MembersClient,
    private val teamId: String,
    private val contactId: String?,
    private val notifyMemberId: String?,
    private val emailIds: String,
    itemCache: ItemCache) : PutPostTask<Boolean, SimpleResult>(itemCache) {

    override fun map(item: Item) = true

    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)

    /**
     * contactId and notifyMemberId may be null and are passed to the client unchanged.
     */
    override suspend fun api() = membersClient.inviteContacts(teamId, contactId, notifyMemberId, emailIds)

}
