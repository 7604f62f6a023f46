/*
 * Loads one team's custom fields through the shared GetTask flow. api() fetches them from the
 * teams client, cache() reads stored items, map turns each Item into a CustomField, and success or
 * error wraps the outcome in a GetCustomFieldsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetCustomFieldsResult
import com.cyratia.core.models.snapi.CustomField

internal class GetTeamCustomFieldTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<CustomField, GetCustomFieldsResult>(itemCache) {

    override val itemType: String = CustomField::class.java.name

    override fun map(item: Item): CustomField = CustomField.fromItem(item)

    /**
     * The isStale flag is not passed on, so the result holds only the items.
     */
    override fun success(items: List<CustomField>, isStale: Boolean) = GetCustomFieldsResult(items)

    override fun error(throwable: Throwable) = GetCustomFieldsResult(error = throwable)

    override suspend fun api() = teamsClient.getCustomFields(teamId)

    /**
     * itemType is the class name and does not include the team, so this teamId filter keeps only
     * this team's entries.
     */
    override suspend fun cache() = itemCache.get(itemType, { it.teamId == teamId }, this::map)
}
