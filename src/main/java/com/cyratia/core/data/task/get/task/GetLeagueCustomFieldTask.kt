/*
 * Loads a team's league custom fields. api() fetches them from TeamsClient by teamId. cache()
 * reads cached CustomField entries whose teamId matches. map() builds each field and flags it as a
 * league field. success() or error() wraps the outcome in a GetCustomFieldsResult. Because cache()
 * passes this::map, fields read back from the cache get the same flag as any other field built by
 * map.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetCustomFieldsResult
import com.cyratia.core.models.snapi.CustomField
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetLeagueCustomFieldTask(private val teamsClient: TeamsClient, private val teamId: String, itemCache: ItemCache) :
        GetTask<CustomField, GetCustomFieldsResult>(itemCache) {
    /**
     * The group is named after the CustomField model class rather than this task's class.
     */
    override val itemType: String = CustomField::class.java.name


    override fun map(item: Item): CustomField {
        // apply sets isLeagueField on the new object and returns that object, so map hands back
        // the flagged field.
        return CustomField.fromItem(item).apply {
            isLeagueField = true
        }
    }

    override fun success(items: List<CustomField>, isStale: Boolean): GetCustomFieldsResult {
        // The stale flag is not forwarded into the result.
        return GetCustomFieldsResult(items)
    }

    override fun error(throwable: Throwable): GetCustomFieldsResult {
        return GetCustomFieldsResult(error = throwable)
    }

    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        return teamsClient.getLeagueCustomFields(teamId)
    }

    override suspend fun cache(): ItemCacheResult<CustomField> {
        // Filters on teamId. For example, with teamId "T1" a cached field whose teamId is "T2" is
        // skipped.
        return itemCache.get(itemType, { field: CustomField -> field.teamId == teamId }, this::map)
    }
}
