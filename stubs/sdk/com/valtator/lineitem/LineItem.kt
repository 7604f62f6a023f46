// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): price buckets for Google Ad Manager line items.
package com.valtator.lineitem

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.valtator.NimbusAd

/** Prices from min to max (cents) rounded down to steps of step cents. */
public class LinearPriceGranularity(public val min: Int, public val max: Int, public val step: Int = 20)

public class LinearPriceMapping(vararg granularities: LinearPriceGranularity) {
    private val granularities = granularities.sortedBy { it.min }

    /** The bucket label for a bid in cents, e.g. 1234 -> "1230" with 10-cent steps; "0" below every bucket. */
    public fun getKeyword(bidInCents: Int): String {
        val g = granularities.lastOrNull { bidInCents >= it.min } ?: return "0"
        val capped = minOf(bidInCents, g.max)
        return (capped - (capped - g.min) % g.step).toString()
    }
}

public object GoogleDynamicPrice {
    /** Adds the bid's price bucket and network to the request's targeting. */
    @JvmStatic
    public fun applyDynamicPrice(ad: NimbusAd, builder: AdManagerAdRequest.Builder, mapping: LinearPriceMapping) {
        val cents = ad.renderInfo()["bid_in_cents"]?.toIntOrNull() ?: 0
        builder.addCustomTargeting("na_id", ad.auctionId)
        builder.addCustomTargeting("na_bid", mapping.getKeyword(cents))
        builder.addCustomTargeting("na_network", ad.network())
    }
}
