/*
 * Creates or updates a contact email address through MembersClient, using EmailAddressMapper in
 * both directions. The EmailAddress becomes a request body on the way out, and each response Item
 * becomes an EmailAddress on the way back. The outcome is a CreateContactEmailAddressResult:
 * Failure with the throwable, or Success with the first returned address.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.EmailAddressMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.CreateContactEmailAddressResult
import com.cyratia.core.models.snapi.EmailAddress

internal class CreateUpdateContactEmailAddressTask(
    private val membersClient: MembersClient, private val emailAddress: EmailAddress, itemCache: ItemCache
) : PutPostTask<EmailAddress, CreateContactEmailAddressResult>(itemCache) {
    private val mapper = EmailAddressMapper()

    // An address without an id is new and gets created, otherwise it is updated
    override suspend fun api() =
        mapper.toTemplate(emailAddress).toRequestBody().run {
            // The request body is built once before the branch, so create and update send the same
            // payload. Only the target call and the id differ.
            if (emailAddress.id.isEmpty()) membersClient.createContactEmailAddress(this)
            else membersClient.updateContactEmailAddress(emailAddress.id, this)
        }

    override val itemType: String = EmailAddress::class.java.name

    override fun map(item: Item) = mapper.fromItem(item)

    override fun error(throwable: Throwable): CreateContactEmailAddressResult = CreateContactEmailAddressResult.Failure(throwable)

    override fun success(items: List<EmailAddress>, isStale: Boolean): CreateContactEmailAddressResult =
        CreateContactEmailAddressResult.Success(items.first())
}
