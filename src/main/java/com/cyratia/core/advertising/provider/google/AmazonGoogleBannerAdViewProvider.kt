/*
 * Builds Ad Manager banner views whose ad request comes from getBannerAmazonAdManagerAdRequest.
 * The companion factory maps a legacy zone and paid flags to an ad unit and a placement. provideAd
 * picks the debug or real unit and the size set. getAd then creates the view, loads it once the
 * request callback delivers, and switches its visibility from the load outcome.
 */
package com.cyratia.core.advertising.provider.google

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.advertising.amazon.getBannerAmazonAdManagerAdRequest
import com.cyratia.core.advertising.provider.AdViewProvider

class AmazonGoogleBannerAdViewProvider(
        private val context: Context,
        private val inTeam: Boolean,
        private val adUnitId: String,
        private val targetParams: Map<String, String>,
        private val isDebug: Boolean = false
) : AdViewProvider {

    companion object {
        private const val DEBUG_AD_UNIT_ID = "/6499/example/banner"

        /**
         * Zone 2 yields a team-list placement (inTeam false), and every other zone an in-team one;
         * isDebug is fixed to false here.
         */
        fun createWithLegacyZone(context: Context, zone: Int, targetParams: Map<String, String>, hasPaidTeam: Boolean, isPaidTeam: Boolean): AmazonGoogleBannerAdViewProvider {
            val adUnitId = getAdUnitId(zone, hasPaidTeam, isPaidTeam)
            return AmazonGoogleBannerAdViewProvider(
                    context = context,
                    inTeam = zone != 2,
                    adUnitId = adUnitId,
                    targetParams = targetParams,
                    isDebug = false
            )
        }

        /**
         * For zone 2 only hasPaidTeam matters, and for other zones only isPaidTeam; for example,
         * zone 5 with isPaidTeam true gives the android-paid banner unit.
         */
        private fun getAdUnitId(zone: Int, hasPaidTeam: Boolean, isPaidTeam: Boolean): String {
            return if (zone == 2) {
                if (hasPaidTeam) {
                    "/NETWORK_CODE/android-paid/dashboard"
                } else {
                    "/NETWORK_CODE/android/dashboard"
                }
            } else {
                if (isPaidTeam) {
                    "/NETWORK_CODE/android-paid/banner"
                } else {
                    "/NETWORK_CODE/android/banner"
                }
            }
        }
    }

    /**
     * Sizes offered to the ad server for one slot: the team list accepts a medium rectangle or a
     * banner, while in-team slots accept only a banner.
     */
    sealed class AdSizeMode(val adSizes: Array<AdSize>) {
        object TeamListAdSizeMode : AdSizeMode(arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize.BANNER))
        object InTeamAdSizeMode: AdSizeMode(arrayOf(AdSize.BANNER))
    }

    override fun provideAd(onNativeAdLoaded: (NativeAd) -> Unit): View {
        return getAd(getAdUnitId(), targetParams, getAdSizeMode().adSizes)
    }

    private fun getAd(adUnitId: String, targetParams: Map<String, String>, adSizes: Array<AdSize>): View {
        val adView = AdManagerAdView(context)
        adView.adUnitId = adUnitId
        adView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        // Sizes are set inside the callback, just before loadAd, because the view needs its sizes
        // before a load; nothing loads until the callback runs.
        getBannerAmazonAdManagerAdRequest(context, targetParams) { adManagerAdRequest ->
            adView.setAdSizes(*adSizes)
            adView.loadAd(adManagerAdRequest)
        }
        // The view starts with default visibility; a failed load collapses it with GONE, and
        // onAdLoaded makes it VISIBLE again.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                adView.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adView.visibility = View.VISIBLE
            }
        }
        return adView
    }

    /**
     * isDebug swaps in the fixed example unit and ignores the configured one.
     */
    private fun getAdUnitId(): String {
        return if (isDebug) DEBUG_AD_UNIT_ID else adUnitId
    }

    private fun getAdSizeMode(): AdSizeMode {
        return if (inTeam) {
            AdSizeMode.InTeamAdSizeMode
        } else {
            AdSizeMode.TeamListAdSizeMode
        }
    }
}
