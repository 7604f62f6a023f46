/*
 * Updates a member's Contact through the members API and returns the contacts parsed from the
 * response. One ContactMapper works in both directions: toTemplate builds the request body from
 * the contact, and fromItem turns each returned Item back into a Contact. itemType is set to the
 * Contact class name.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.ContactMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.models.snapi.Contact

class UpdateContactTask(
    private val membersClient: MembersClient,
    private val contact: Contact,
    itemCache: ItemCache,
) : PutPostTask<Contact, GetContactsResult>(itemCache) {

    private val mapper = ContactMapper()

    override fun map(item: Item): Contact {
        return mapper.fromItem(item)
    }

    /**
     * The mapped list is passed through whole as contacts, and isStale is not used.
     */
    override fun success(items: List<Contact>, isStale: Boolean): GetContactsResult {
        return GetContactsResult(
            contacts = items,
        )
    }

    override fun error(throwable: Throwable): GetContactsResult {
        return GetContactsResult(error = throwable)
    }

    override suspend fun api() = membersClient.updateContact(
        id = contact.id,
        requestBody = mapper.toTemplate(contact).toRequestBody(),
    )

    override val itemType: String = Contact::class.java.name
}
