/*
 * Converts ad targeting data to a cacheable entity keyed by member and back, through the secondary
 * constructor and toData.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.AdTargetingData

data class AdTargetingDataEntity(
    val memberId: String,
    val customTargetingData: Map<String, String>
) : CacheEntity<AdTargetingData>() {

    constructor(memberId: String, adTargetingData: AdTargetingData) : this(
        memberId = memberId,
        customTargetingData = adTargetingData.customTargetingData
    )

    /**
     * memberId is not carried over.
     */
    override fun toData(): AdTargetingData {
        return AdTargetingData(customTargetingData)
    }
}
