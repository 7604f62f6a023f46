/*
 * Creates a member contact. ContactMapper turns the Contact into a template for the request body
 * and turns returned Items back into Contact objects. Success wraps only the first mapped contact.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.ContactMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.CreateContactResult
import com.cyratia.core.models.snapi.Contact

class CreateContactTask(
    private val membersClient: MembersClient,
    private val contact: Contact,
    itemCache: ItemCache
) : PutPostTask<Contact, CreateContactResult>(itemCache) {
    override val itemType = Contact::class.java.name
    /**
     * One mapper instance serves both directions: building the request and reading the response.
     */
    private val mapper = ContactMapper()


    override fun map(item: Item) = mapper.fromItem(item)

    /**
     * first() throws NoSuchElementException when no items are mapped. The casts make both
     * overrides return the base CreateContactResult type.
     */
    override fun success(items: List<Contact>, isStale: Boolean) =
        CreateContactResult.Success(items.first()) as CreateContactResult

    override fun error(throwable: Throwable) =
        CreateContactResult.Failure(
            throwable
        ) as CreateContactResult

    override suspend fun api() = membersClient.createContact(mapper.toTemplate(contact).toRequestBody())
}
