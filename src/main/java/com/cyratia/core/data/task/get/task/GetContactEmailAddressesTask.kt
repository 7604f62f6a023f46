/*
 * Fetches the email addresses of one contact through MembersClient, with the shared ItemCache as
 * the other source that GetTask is given. Cached items become EmailAddress through
 * EmailAddressMapper and are filtered by contactId, and GetEmailAddressResult holds either the
 * items or the error.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.EmailAddressMapper
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEmailAddressResult
import com.cyratia.core.models.snapi.EmailAddress

internal class GetContactEmailAddressesTask(
    private val membersClient: MembersClient,
    private val contactId: String,
    itemCache: ItemCache
) : GetTask<EmailAddress, GetEmailAddressResult>(itemCache) {

    /**
     * Shares the EmailAddress cache type with the per-member task, so the same stored entries are
     * read here and filtered by contactId instead.
     */
    override val itemType: String = EmailAddress::class.java.name


    private val mapper = EmailAddressMapper()

    override fun map(item: Item): EmailAddress = mapper.fromItem(item)

    override fun success(items: List<EmailAddress>, isStale: Boolean) = GetEmailAddressResult(items)

    override fun error(throwable: Throwable): GetEmailAddressResult = GetEmailAddressResult(error = throwable)

    override suspend fun api() = membersClient.getContactEmailAddresses(contactId)

    /**
     * Matches on contactId with exact string equality; addresses saved for another contact stay in
     * the cache but are skipped.
     */
    override suspend fun cache() = itemCache.get(itemType, { emailAddress: EmailAddress -> emailAddress.contactId == contactId }, this::map)
}
