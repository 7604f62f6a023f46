/*
 * Sends a league custom datum to the members client, creating it or updating it by id. It also
 * gives PutPostTask the item type, the mapping from Item to LeagueCustomDatum and the result
 * wrappers. The request body is built once from the mapper's template, and both branches share it.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.mapper.LeagueCustomDatumMapper
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetLeagueCustomDataResult
import com.cyratia.core.models.snapi.LeagueCustomDatum

class CreateUpdateLeagueCustomDatumTask(
    private val membersClient: MembersClient,
    private val customDatum: LeagueCustomDatum,
    itemCache: ItemCache
) : PutPostTask<LeagueCustomDatum, GetLeagueCustomDataResult>(itemCache) {
    /**
     * Fully qualified class name, "com.cyratia.core.models.snapi.LeagueCustomDatum", which
     * differs from the CustomDatum item type.
     */
    override val itemType = LeagueCustomDatum::class.java.name
    /**
     * One mapper works both ways: fromItem turns responses into models, and toTemplate builds the
     * request body.
     */
    private val mapper = LeagueCustomDatumMapper()


    override fun map(item: Item) = mapper.fromItem(item)

    override fun success(items: List<LeagueCustomDatum>, isStale: Boolean) =
        GetLeagueCustomDataResult(items)

    /**
     * Wraps the failure in a GetLeagueCustomDataResult with the error set.
     */
    override fun error(throwable: Throwable) = GetLeagueCustomDataResult(error = throwable)

    // An empty id means the custom datum does not exist yet and has to be created
    override suspend fun api() =
        mapper.toTemplate(customDatum).toRequestBody().run {
            if (customDatum.id.isEmpty()) membersClient.createLeagueCustomData(this)
            else membersClient.updateLeagueCustomData(customDatum.id, this)
        }
}
