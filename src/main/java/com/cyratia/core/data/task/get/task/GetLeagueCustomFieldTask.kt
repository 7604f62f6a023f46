package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetCustomFieldsResult
import com.cyratia.core.models.snapi.CustomField

class GetLeagueCustomFieldTask(private val teamsClient: TeamsClient, private val teamId: String, itemCache: ItemCache) :
        GetTask(itemCache) {
    /**
     * The cache key is CustomField's class name and is shared with any task using that name. The
     * teamId filter below is what narrows the entries.
     */
    private val itemType: String = CustomField::class.java.name

    override fun getItemType(): String {
        return itemType
    }

    override fun map(item: Item): CustomField {
        // Every field mapped here, whether fetched or read from the cache, is flagged as a league
        // field, whatever stored it.
        return CustomField.fromItem(item).apply {
            leagueField = true
        }
    }

    override fun success(items: List<CustomField>, isStale: Boolean): GetCustomFieldsResult {
        return GetCustomFieldsResult(items)
    }

    override fun error(throwable: Throwable): GetCustomFieldsResult {
        return GetCustomFieldsResult(throwable = throwable)
    }

    override suspend fun api(): Any? {
        return teamsClient.getLeagueCustomFields(teamId)
    }

    override suspend fun cache(): Any? {
        return itemCache.get(getItemType(), { field: CustomField -> field.teamId == teamId }, this::map)
    }
}
