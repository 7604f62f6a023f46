/*
 * Builds a banner ad view whose allowed sizes depend on whether it sits inside a team screen.
 * provideAdView picks the size list from adSizeMode and passes it to getAd. getAd creates the view
 * through AdViewFactory, then hands AdLoaders.loadAmazonBannerAd two callbacks. One callback loads
 * a plain request, and the other loads a request that carries the bid response.
 */
package com.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdSize
import com.cyratia.core.advertising.AdLoaders
import com.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.core.advertising.view.AdViewFactory

class BannerAdViewProvider(
    private val context: Context,
    private val inTeam: Boolean,
    private val adUnitId: String,
    private val targetParams: Map<String, String>,
    private val isDebug: Boolean = false
): AdViewProvider {
    override fun provideAdView(): View {
        return getAd(targetParams, adSizeMode.adSizes)
    }

    private fun getAd(targetParams: Map<String, String>, adSizes: Array<AdSize>): View {
        val view = AdViewFactory.createBannerAd(context, adUnitId, adSizes)

        // Fall back to a plain request if the Amazon bid fails, otherwise include the bid
        AdLoaders.loadAmazonBannerAd(
            context,
            targetParams,
            { view.loadAd(AdManagerAdRequestFactory.create(targetParams)) },
            { response -> view.loadAd(AdManagerAdRequestFactory.create(targetParams, response)) }
        )

        return view
    }

    /**
     * Recomputed from inTeam on every access. True gives only BANNER; false gives
     * MEDIUM_RECTANGLE, then BANNER.
     */
    private val adSizeMode: AdSizeMode
        get() = if (inTeam) AdSizeMode.InTeamAdSizeMode else AdSizeMode.TeamListAdSizeMode

    sealed class AdSizeMode(val adSizes: Array<AdSize>) {
        object TeamListAdSizeMode : AdSizeMode(arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize.BANNER))

        object InTeamAdSizeMode : AdSizeMode(arrayOf(AdSize.BANNER))
    }
}
