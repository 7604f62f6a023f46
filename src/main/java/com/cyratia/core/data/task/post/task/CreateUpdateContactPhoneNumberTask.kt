package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.PhoneNumberMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetPhoneNumbersResult
import com.cyratia.core.models.snapi.PhoneNumber

class CreateUpdateContactPhoneNumberTask(
    private val membersClient: MembersClient,
    private val phoneNumber: PhoneNumber,
    itemCache: ItemCache
) : PutPostTask<PhoneNumber, GetPhoneNumbersResult>(itemCache) {
    /**
     * Fully qualified class name, e.g. "com.cyratia.core.models.snapi.PhoneNumber", so moving or
     * renaming PhoneNumber changes the item type.
     */
    override val itemType = PhoneNumber::class.java.name
    private val mapper = PhoneNumberMapper()


    override fun map(item: Item) = mapper.fromItem(item)

    /**
     * isStale is not passed on; the result carries only the mapped phone numbers.
     */
    override fun success(items: List<PhoneNumber>, isStale: Boolean) =
        GetPhoneNumbersResult(phoneNumbers = items)

    override fun error(throwable: Throwable) = GetPhoneNumbersResult(error = throwable)

    // An empty id means the phone number does not exist yet and has to be created
    override suspend fun api() =
        mapper.toTemplate(phoneNumber).toRequestBody().run {
            // The body is built once before the branch, so create and update send the same
            // template and only the endpoint differs.
            if (phoneNumber.id.isEmpty()) membersClient.createContactPhoneNumber(this)
            else membersClient.updateContactPhoneNumber(phoneNumber.id, this)
        }
}
