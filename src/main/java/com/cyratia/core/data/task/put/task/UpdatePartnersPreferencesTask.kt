/*
 * Sends a caller-built request body to update partners preferences and returns the first
 * preferences parsed from the response. teamId is never sent to the API; it is only passed to
 * fromItem when each Item is mapped. itemType is a fixed string, the same for every team.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.PartnersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.UpdatePartnersPreferencesResult
import com.cyratia.core.models.snapi.PartnersPreferences
import okhttp3.RequestBody

internal class UpdatePartnersPreferencesTask(
    private val partnersClient: PartnersClient,
    private val teamId: String,
    private val requestBody: RequestBody,
    itemCache: ItemCache,
) : PutPostTask<PartnersPreferences, UpdatePartnersPreferencesResult>(itemCache) {

    override val itemType: String = "partners_preferences_updates"

    override fun map(item: Item): PartnersPreferences =
        PartnersPreferences.fromItem(teamId, item)

    /**
     * first() throws NoSuchElementException if the mapped list is empty, and every item after the
     * first is dropped.
     */
    override fun success(
        items: List<PartnersPreferences>,
        isStale: Boolean,
    ): UpdatePartnersPreferencesResult =
        UpdatePartnersPreferencesResult.Success(items.first())

    override fun error(
        throwable: Throwable,
    ): UpdatePartnersPreferencesResult = UpdatePartnersPreferencesResult.Error(throwable)

    override suspend fun api() =
        partnersClient.updatePartnersPreferences(
            requestBody = requestBody,
        )
}
