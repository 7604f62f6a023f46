/*
 * Extension functions that register one ad-format listener and a failure listener on an
 * AdLoader.Builder, then build it and start loading immediately. Each outcome reaches the caller
 * through a single callback as a ScheduleAd: the wrapped ad on success, or the wrapped LoadAdError
 * on failure. The builder must already hold its ad unit and other settings before either function
 * is called, because build and loadAd run inside.
 */
package com.cyratia.core.advertising.google

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.google.android.gms.ads.nativead.NativeAd

fun AdLoader.Builder.loadNativeAd(
    adRequest: AdRequest,
    onComplete: (ScheduleAd) -> Unit
) {
    this
        .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
            override fun onNativeAdLoaded(ad: NativeAd) {
                onComplete(ScheduleAd.NativeAd(ad))
            }
        })
        .withAdListener(object : AdListener() {
            // Failure goes through the same callback as success, so callers tell the outcomes
            // apart by ScheduleAd subtype.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                onComplete(ScheduleAd.LoadAdError(adError))
            }
        })
        .build()
        .loadAd(adRequest)
}

/**
 * Follows the same flow as loadNativeAd, but it only requests AdSize.BANNER for the
 * AdManagerAdView.
 */
fun AdLoader.Builder.loadAdManagerAdView(
    adRequest: AdRequest,
    onComplete: (ScheduleAd) -> Unit
){
    this
        .forAdManagerAdView(object : OnAdManagerAdViewLoadedListener {
            override fun onAdManagerAdViewLoaded(adManagerAdView: AdManagerAdView) {
                onComplete(ScheduleAd.AdManagerAdView(adManagerAdView))
            }
        }, AdSize.BANNER)
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                onComplete(ScheduleAd.LoadAdError(adError))
            }
        })
        .build()
        .loadAd(adRequest)
}
