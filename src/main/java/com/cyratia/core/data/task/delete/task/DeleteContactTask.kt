/*
 * Deletes a contact through the members client and evicts it from the item cache. It fills in
 * DeleteTask's hooks and reports each outcome as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.Contact

class DeleteContactTask(
    private val membersClient: MembersClient,
    private val contactId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * The category is the fully qualified Contact class name, and the same contactId identifies
     * the contact both to the API and in the cache.
     */
    override val itemType = Contact::class.java.name


    override fun success(): SimpleResult = SimpleResult()

    override fun error(throwable: Throwable): SimpleResult = SimpleResult(throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return membersClient.deleteContact(contactId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, contactId)
    }
}
