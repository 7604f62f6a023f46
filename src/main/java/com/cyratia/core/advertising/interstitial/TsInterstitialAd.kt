/*
 * Starts loading an Ad Manager interstitial as soon as an instance is built, then shows it on
 * demand before running a caller's continuation. The loading coroutine awaits the request on IO,
 * calls load on Main, and stores the result in interstitialAd. Until loading succeeds,
 * interstitialAd is null, so closeWithInterstitialIfCanDisplay calls onClosed at once. Subclasses
 * override canDisplay to gate showing and onAdClosedCalled to react to dismissal.
 */
package com.cyratia.core.advertising.interstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.cyratia.core.CoreApplication
import com.cyratia.core.advertising.request.GoogleInterstitialAdRequest
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.analytics.logUserViewedInterstitial
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class TsInterstitialAd(
    private val interstitialAdRequestAsync: Deferred<GoogleInterstitialAdRequest?>
) {
    /**
     * onClosed runs on every path: at once when there is no activity or no displayable ad,
     * otherwise after the ad is dismissed or fails to show.
     */
    fun closeWithInterstitialIfCanDisplay(activity: Activity?, onClosed: () -> Unit) {
        if (activity == null) {
            onClosed()
        } else if (canDisplay(interstitialAd)) {
            // The callback is assigned before show() is called so that dismissal and show-failure
            // events reach this call's onClosed. Each call replaces the previous callback.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // The subclass hook runs before onClosed, so any state it records is already
                    // in place when the caller continues.
                    onAdClosedCalled()
                    onClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onClosed()
                }
            }
            // The view is logged before show() is called, so it is counted even if showing then
            // fails.
            Analytics.logUserViewedInterstitial()
            interstitialAd?.show(activity)
        } else {
            onClosed()
        }
    }

    /**
     * By default, any loaded ad can be shown.
     */
    protected open fun canDisplay(ad: AdManagerInterstitialAd?) = ad != null

    protected open fun onAdClosedCalled() {}

    /**
     * This property is assigned only in the load callback below, and outside code can only read
     * it.
     */
    var interstitialAd: AdManagerInterstitialAd? = null
        private set

    init {
        // GlobalScope ties the load to no lifecycle. Awaiting the request on IO keeps that wait
        // off the main thread. A null request means no ad is ever loaded.
        GlobalScope.launch(Dispatchers.IO) {
            val adRequest = interstitialAdRequestAsync.await()
            if (adRequest != null) {
                // The SDK's load call is made on the main thread.
                withContext(Dispatchers.Main) {
                    AdManagerInterstitialAd.load(
                        CoreApplication.instance,
                        adRequest.adUnitId,
                        adRequest.adRequest,
                        object : AdManagerInterstitialAdLoadCallback() {
                            // Only success is handled, so a failed load leaves interstitialAd
                            // null.
                            override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                                super.onAdLoaded(ad)

                                this@TsInterstitialAd.interstitialAd = ad
                            }
                        }
                    )
                }
            }
        }
    }
}
