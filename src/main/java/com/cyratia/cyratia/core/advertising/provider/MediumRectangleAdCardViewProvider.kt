/*
 * Builds a medium-rectangle placement from a caller-supplied list of sizes and an optional pos
 * value. Unlike the banner providers, it selects bidders through mrecBidders.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.mrecBidders
import com.cyratia.cyratia.core.advertising.view.AdView
import com.cyratia.cyratia.core.advertising.view.start
import kotlin.time.Duration.Companion.seconds

class MediumRectangleAdCardViewProvider(
    private val context: Context,
    private val unitId: String,
    private val pos: String?,
    private val adSizes: List<AdSize>,
    private val adRefreshInterval: Int,
    private val bidders: Collection<AdBidder>,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val ppid: String?
) : AdViewProvider {
    override fun provideAdView(): View = AdView(context).also {
        // The size list is copied into an array and spread into start's varargs, so every listed
        // size is passed in list order. The Int interval is read as whole seconds.
        it.start(
            adSizes = *adSizes.toTypedArray(),
            unitId = unitId,
            pos = pos,
            adRefreshInterval = adRefreshInterval.seconds,
            bidders = bidders.mrecBidders(unitId, targetingParams),
            contentUrl = contentUrl,
            targetingParams = targetingParams,
            ppid = ppid
        )
    }
}
