/*
 * Fetches one member's email addresses by giving GetTask a remote call on MembersClient and a
 * lookup in the shared ItemCache. Cached items are mapped to EmailAddress and filtered by
 * memberId, and both outcomes are wrapped in GetEmailAddressResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.EmailAddressMapper
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetEmailAddressResult
import com.cyratia.core.models.snapi.EmailAddress

internal class GetContactEmailAddressesForMemberTask(
    private val membersClient: MembersClient,
    private val memberId: String,
    itemCache: ItemCache
) : GetTask<EmailAddress, GetEmailAddressResult>(itemCache, true) {

    /**
     * The cache type is the EmailAddress class name, which GetContactEmailAddressesTask also
     * reads, so only the filter in cache() keeps the two sets apart.
     */
    override val itemType: String = EmailAddress::class.java.name

    private val mapper = EmailAddressMapper()
    override fun map(item: Item): EmailAddress = mapper.fromItem(item)

    override fun success(items: List<EmailAddress>, isStale: Boolean) = GetEmailAddressResult(items)

    override fun error(throwable: Throwable): GetEmailAddressResult = GetEmailAddressResult(error = throwable)

    override suspend fun api() = membersClient.getContactEmailAddressesForMember(memberId)

    /**
     * Keeps cached addresses whose memberId equals this task's memberId exactly; if none match,
     * the result is an empty list.
     */
    override suspend fun cache() = itemCache.get(itemType, { emailAddress: EmailAddress -> emailAddress.memberId == memberId }, this::map)
}
