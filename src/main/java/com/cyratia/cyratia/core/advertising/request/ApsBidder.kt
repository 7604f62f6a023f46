/*
 * Adapts a lazily supplied APS ad request to the Bidder contract.
 */
package com.cyratia.cyratia.core.advertising.request

import com.amazon.aps.ads.ApsAd
import com.amazon.aps.ads.ApsAdRequest

@JvmInline
value class ApsBidder(
    private val adRequest: () -> ApsAdRequest,
) : Bidder<ApsAd> {
    /**
     * Builds a fresh request on every call.
     */
    override suspend fun fetchBid(): Bid<ApsAd> = Bid(
        adRequest().loadAsync(),
    )
}
