/*
 * Builds a large-banner placement in the same way as the standard banner: a new AdView per call,
 * started with the large size, bidders passed through bannerBidders, and an optional correlator.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.bannerBidders
import com.cyratia.cyratia.core.advertising.view.AdView
import com.cyratia.cyratia.core.advertising.view.start
import kotlin.time.Duration.Companion.seconds

/**
 * correlator defaults to null but comes before ppid, which has no default, so callers can leave it
 * out only by naming ppid.
 */
class LargeBannerAdViewProvider(
    private val context: Context,
    private val unitId: String,
    private val adRefreshInterval: Int,
    private val bidders: Collection<AdBidder>,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val correlator: String? = null,
    private val ppid: String?
) : AdViewProvider {
    /**
     * Each call returns a new view on which start has already been called.
     */
    override fun provideAdView(): View = AdView(context).also {
        it.start(
            adSizes = *arrayOf(AdSize.LARGE_BANNER),
            unitId = unitId,
            adRefreshInterval = adRefreshInterval.seconds,
            bidders = bidders.bannerBidders(unitId, targetingParams),
            correlator = correlator,
            contentUrl = contentUrl,
            targetingParams = targetingParams,
            ppid = ppid
        )
    }
}
