/*
 * Sends one member email address to MembersClient, creating it when its id is empty and updating
 * it otherwise, and turns the returned items into a GetEmailAddressResult. The overrides fill in
 * the PutPostTask hooks: api makes the call, map reads each returned Item, and success or error
 * builds the result, while the ItemCache goes straight to the base.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.EmailAddressMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetEmailAddressResult
import com.cyratia.core.models.snapi.EmailAddress

class CreateUpdateMemberEmailAddressTask(
    private val membersClient: MembersClient,
    private val emailAddress: EmailAddress,
    itemCache: ItemCache
) : PutPostTask<EmailAddress, GetEmailAddressResult>(itemCache) {
    /**
     * Class.getName gives the fully qualified name, com.cyratia.core.models.snapi.EmailAddress.
     */
    override val itemType: String = EmailAddress::class.java.name
    private val mapper = EmailAddressMapper()
    override fun map(item: Item): EmailAddress {
        return mapper.fromItem(item)
    }

    override fun success(items: List<EmailAddress>, isStale: Boolean): GetEmailAddressResult {
        return GetEmailAddressResult(items)
    }

    override fun error(throwable: Throwable): GetEmailAddressResult {
        return GetEmailAddressResult(error = throwable)
    }

    // An empty id means the address is new and has to be created
    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        val body = mapper.toTemplate(emailAddress).toRequestBody()
        // Only a zero-length id counts as new, so an id made of spaces still takes the update
        // path.
        return if (emailAddress.id.isEmpty()) {
            membersClient.createMemberEmailAddress(body)
        } else {
            membersClient.updateMemberEmailAddress(emailAddress.id, body)
        }
    }
}
