/*
 * Deletes one contact phone number through the members client and evicts it from the item cache.
 * It fills in DeleteTask's hooks and reports each outcome as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.PhoneNumber

class DeleteContactPhoneNumberTask(
    private val membersClient: MembersClient,
    private val phoneNumberId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * The category is the fully qualified PhoneNumber class name, so removal targets the cached
     * PhoneNumber entry keyed by phoneNumberId.
     */
    override val itemType = PhoneNumber::class.java.name


    override fun success(): SimpleResult = SimpleResult()

    /**
     * The throwable goes into the SimpleResult, while success passes nothing.
     */
    override fun error(throwable: Throwable): SimpleResult = SimpleResult(throwable)

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return membersClient.deleteContactPhoneNumber(phoneNumberId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, phoneNumberId)
    }
}
