package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.CustomDatumMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetMemberCustomDataResult
import com.cyratia.core.models.snapi.CustomDatum

class CreateUpdateCustomDatumTask(
    private val membersClient: MembersClient,
    private val customDatum: CustomDatum,
    itemCache: ItemCache
) : PutPostTask<CustomDatum, GetMemberCustomDataResult>(itemCache) {
    /**
     * Fully qualified class name, e.g. "com.cyratia.core.models.snapi.CustomDatum", so moving or
     * renaming CustomDatum changes the item type.
     */
    override val itemType = CustomDatum::class.java.name
    private val mapper = CustomDatumMapper()


    override fun map(item: Item) = mapper.fromItem(item)

    /**
     * isStale is dropped, and the items go in as the result's first argument.
     */
    override fun success(items: List<CustomDatum>, isStale: Boolean) =
        GetMemberCustomDataResult(items)

    override fun error(throwable: Throwable) = GetMemberCustomDataResult(error = throwable)

    // An empty id means the custom datum does not exist yet and has to be created
    override suspend fun api() =
        mapper.toTemplate(customDatum).toRequestBody().run {
            // The body is built once before the branch, so create and update send identical
            // content.
            if (customDatum.id.isEmpty()) membersClient.createCustomData(this)
            else membersClient.updateCustomData(customDatum.id, this)
        }
}
