/*
 * Sends one member phone number to MembersClient, creating it when its id is empty and updating it
 * otherwise, and returns the mapped response items in a GetPhoneNumbersResult. The overrides are
 * the PutPostTask hooks: api makes the call, map converts each returned Item, and success or error
 * wraps the outcome.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.PhoneNumberMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetPhoneNumbersResult
import com.cyratia.core.models.snapi.PhoneNumber

class CreateUpdateMemberPhoneNumberTask (
    private val membersClient: MembersClient,
    private val phoneNumber: PhoneNumber,
    itemCache: ItemCache
): PutPostTask<PhoneNumber, GetPhoneNumbersResult>(itemCache) {
    override val itemType: String = PhoneNumber::class.java.name
    /**
     * The same mapper instance builds the request template and reads the response items.
     */
    private val mapper = PhoneNumberMapper()
    override fun map(item: Item): PhoneNumber {
        return mapper.fromItem(item)
    }

    override fun success(items: List<PhoneNumber>, isStale: Boolean): GetPhoneNumbersResult {
        return GetPhoneNumbersResult(items)
    }

    override fun error(throwable: Throwable): GetPhoneNumbersResult {
        return GetPhoneNumbersResult(error = throwable)
    }

    // An empty id means the number is new and has to be created
    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        // The body is built once before the branch, so create and update send the same template;
        // for id "7" the call becomes updateMemberPhoneNumber("7", body).
        val body = mapper.toTemplate(phoneNumber).toRequestBody()
        return if (phoneNumber.id.isEmpty()) {
            membersClient.createMemberPhoneNumber(body)
        } else {
            membersClient.updateMemberPhoneNumber(phoneNumber.id, body)
        }
    }
}
