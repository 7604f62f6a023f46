/*
 * Builds a placement that gives start both the banner size and native ad options, along with pos,
 * the bannerBidders result and the usual targeting values. A new AdView is created on each call.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.bannerBidders
import com.cyratia.cyratia.core.advertising.view.AdView
import com.cyratia.cyratia.core.advertising.view.start
import kotlin.time.Duration.Companion.seconds

class NativeOrBannerAdViewProvider(
    private val context: Context,
    private val unitId: String,
    private val pos: String?,
    private val adRefreshInterval: Int,
    private val bidders: Collection<AdBidder>,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val ppid: String?
) : AdViewProvider {
    override fun provideAdView(): View = AdView(context).also {
        // The native options carry the same raw media aspect ratio value, 3, that
        // BasicNativeAdViewProvider sets. The Int refresh interval is taken as seconds.
        it.start(
            adSizes = *arrayOf(AdSize.BANNER),
            unitId = unitId,
            pos = pos,
            adRefreshInterval = adRefreshInterval.seconds,
            bidders = bidders.bannerBidders(unitId, targetingParams),
            contentUrl = contentUrl,
            nativeAdOptions = NativeAdOptions.Builder().setMediaAspectRatio(3).build(),
            targetingParams = targetingParams,
            ppid = ppid
        )
    }
}
