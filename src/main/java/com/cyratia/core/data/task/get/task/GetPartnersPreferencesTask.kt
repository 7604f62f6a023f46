/*
 * Fetches a user's preferences for one partner within a team through PartnersClient, using the
 * plain GetTask base. cache() reads stored entries that match both teamId and partnerName, and
 * success keeps the isStale flag in the result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.PartnersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetPartnersPreferencesResult
import com.cyratia.core.models.snapi.PartnersPreferences

class GetPartnersPreferencesTask(private val partnersClient: PartnersClient, private val userId: String, private val teamId: String, private val partnerName: String, itemCache: ItemCache) :
    GetTask<PartnersPreferences, GetPartnersPreferencesResult>(itemCache, clearCacheOnSuccess = false) {
    /**
     * This is a fixed string rather than a class name, unlike the opponent tasks.
     */
    override val itemType: String = "partners_preferences"

    override fun map(item: Item): PartnersPreferences {
        // teamId comes from the task and is passed into the model, which cache() then filters on.
        return PartnersPreferences.fromItem(teamId, item)
    }

    override fun success(items: List<PartnersPreferences>, isStale: Boolean): GetPartnersPreferencesResult {
        return GetPartnersPreferencesResult(items, isStale)
    }

    override fun error(throwable: Throwable): GetPartnersPreferencesResult {
        return GetPartnersPreferencesResult(error = throwable)
    }

    override suspend fun cache(): ItemCacheResult<PartnersPreferences> {
        return itemCache.get(itemType, { prefs -> prefs.teamId == teamId && prefs.partnerName == partnerName }, ::map)
    }

    /**
     * userId is sent to the API but is not part of the cache filter, so cached entries are not
     * told apart by user.
     */
    override suspend fun api() = partnersClient.getPartnersPreferences(userId, teamId, partnerName)
}
