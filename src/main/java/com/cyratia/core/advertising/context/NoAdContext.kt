/*
 * An AdContext that never shows ads. Every view it provides is a hidden View, every interstitial
 * is null, and each schedule load reports ScheduleAd.Error synchronously. Targeting is always
 * empty and canDisplayAds is always false.
 */
package com.cyratia.core.advertising.context

import android.content.Context
import android.view.View

import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.advertising.adrequest.AdRequest
import com.cyratia.core.advertising.google.ScheduleAd
import com.cyratia.core.advertising.tsinterstitial.TsInterstitialAd

class NoAdContext: AdContext {
    override fun provideAdView(context: Context, adRequest: AdRequest, onNativeAdLoaded: (NativeAd) -> Unit): View {
        // GONE means the placeholder view takes no layout space, and the request is ignored.
        return View(context).apply {
            visibility = View.GONE
        }
    }

    override fun provideInterstitialAd(context: Context, adRequest: AdRequest): TsInterstitialAd? {
        return null
    }

    override fun loadScheduleAtfAdManagerAd(onComplete: (ScheduleAd) -> Unit) {
        // The callback runs immediately on the calling thread, before this method returns.
        onComplete(ScheduleAd.Error())
    }

    override fun loadScheduleAtfNativeAd(onComplete: (ScheduleAd) -> Unit) {
        onComplete(ScheduleAd.Error())
    }

    override fun loadScheduleBtfAd(index: Int, onComplete: (ScheduleAd) -> Unit) {
        onComplete(ScheduleAd.Error())
    }

    override fun getTargetingParams(zone: Int): Map<String, String> = emptyMap()
    override fun canDisplayAds(adRequest: AdRequest): Boolean = false
    /**
     * Reports an ad-free subscription while also reporting the user as not eligible for ad-free.
     */
    override fun hasAdFreeSubscription() = true
    override fun isEligibleForAdFree() = false
}
