/*
 * Builds a standard banner placement: each call creates a new AdView and starts it with the fixed
 * banner size and this instance's unit, refresh, bidder and targeting settings.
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

class BannerAdViewProvider(
    private val context: Context,
    private val unitId: String,
    private val adRefreshInterval: Int,
    private val bidders: Collection<AdBidder>,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val ppid: String?
) : AdViewProvider {
    /**
     * The view is returned as soon as start has been called on it. The spread passes the
     * one-element size array as varargs, and adRefreshInterval is taken as whole seconds, so 30
     * becomes a 30-second Duration.
     */
    override fun provideAdView(): View = AdView(context).also {
        it.start(
            adSizes = *arrayOf(AdSize.BANNER),
            unitId = unitId,
            adRefreshInterval = adRefreshInterval.seconds,
            bidders = bidders.bannerBidders(unitId, targetingParams),
            contentUrl = contentUrl,
            targetingParams = targetingParams,
            ppid = ppid
        )
    }
}
