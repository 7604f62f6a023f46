// Stand-in for the Amazon Publisher Services SDK (not served here): a bid request that never gets a bid.
package com.amazon.aps.ads

import com.amazon.aps.ads.model.ApsAdFormat
import com.amazon.device.ads.DTBAdRequest

class ApsAdRequest(
    val slotUuid: String,
    val adFormat: ApsAdFormat,
    networkInfo: ApsAdNetworkInfo,
) : DTBAdRequest(networkInfo) {

    /** Suspends for the bid; with no bidder here it always throws ApsAdError (NO_FILL). */
    suspend fun loadAsync(): ApsAd = throw ApsAdError("No bid for slot $slotUuid (Amazon Publisher Services is not part of this build)")
}

class ApsAdError(message: String) : Exception(message)
