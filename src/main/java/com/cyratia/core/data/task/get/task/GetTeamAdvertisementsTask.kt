/*
 * Loads a team's advertisements from AdvertisementsClient, caches them per team and passes the
 * staleness flag on to the result.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.AdvertisementsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAdvertisementsResult
import com.cyratia.core.models.snapi.Advertisement

class GetTeamAdvertisementsTask(
        private val advertisementsClient: AdvertisementsClient,
        private val teamId: String,
        itemCache: ItemCache
) : GetTask<Advertisement, GetAdvertisementsResult>(itemCache, false) {

    override fun map(item: Item): Advertisement = Advertisement.fromItem(item)

    /**
     * teamId is appended with no separator, so team "42" uses "team_advertisements42".
     */
    override val itemType = "team_advertisements$teamId"

    override suspend fun api() = advertisementsClient.getTeamAdvertisements(teamId)

    override fun success(items: List<Advertisement>, isStale: Boolean): GetAdvertisementsResult = GetAdvertisementsResult(items, isStale)

    /**
     * On failure the result is marked not stale and holds only the error.
     */
    override fun error(throwable: Throwable): GetAdvertisementsResult = GetAdvertisementsResult(isStale = false, error = throwable)
}
