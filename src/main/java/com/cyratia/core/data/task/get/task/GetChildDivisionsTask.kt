/*
 * Loads the child divisions of one division through UsersClient, maps each Item to a Division and
 * wraps either the list with its staleness flag or the error in a GetDivisionsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetDivisionsResult
import com.cyratia.core.models.snapi.Division

class GetChildDivisionsTask(
    private val usersClient: UsersClient,
    private val divisionId: String,
    itemCache: ItemCache,
) : GetTask<Division, GetDivisionsResult>(itemCache, true) {

    /**
     * The cache key embeds divisionId, e.g. "child_divisions42" for id 42, so the children of each
     * division are stored apart.
     */
    override val itemType: String
        get() = "child_divisions$divisionId"

    override fun map(item: Item) = Division.fromItem(item)

    override fun success(items: List<Division>, isStale: Boolean) =
        GetDivisionsResult(items, isStale = isStale)

    override fun error(throwable: Throwable) = GetDivisionsResult(error = throwable)

    override suspend fun api() = usersClient.getChildDivisions(divisionId)

}
