/*
 * Fetches ad targeting data for one member through the advertisements client and maps each item to
 * AdTargetingData. It reports either a Success holding the first entry or an Error holding the
 * throwable.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.AdvertisementsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetAdTargetingDataResult
import com.cyratia.core.models.snapi.AdTargetingData

/** Returns ad targeting data for a member */
class GetAdTargetingDataTask(
    private val advertisementsClient: AdvertisementsClient,
    private val memberId: String,
    itemCache: ItemCache
) : GetTask<AdTargetingData, GetAdTargetingDataResult>(itemCache, false) {

    /**
     * The member id is appended with no separator, so member 42 gives "ad_targeting_data42" and
     * each member gets its own item type.
     */
    override val itemType: String
        get() = "ad_targeting_data${memberId}"

    override fun map(item: Item): AdTargetingData {
        return AdTargetingData.fromItem(item)
    }

    override fun success(items: List<AdTargetingData>, isStale: Boolean): GetAdTargetingDataResult {
        // Only the first mapped entry is kept, and any later entries are dropped.
        return GetAdTargetingDataResult.Success(items.first())
    }

    override fun error(throwable: Throwable): GetAdTargetingDataResult {
        return GetAdTargetingDataResult.Error(throwable)
    }

    override suspend fun api() = advertisementsClient.getMemberAdTargetingData(memberId)
}
