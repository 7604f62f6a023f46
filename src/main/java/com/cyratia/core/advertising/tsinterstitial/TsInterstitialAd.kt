/*
 * Loads an Ad Manager interstitial in the background and later shows it before leaving a screen.
 * The constructor awaits the deferred request off the main thread, then loads it on the main
 * thread and stores the result in interstitialAd. closeWithInterstitialIfCanDisplay either shows
 * that ad and runs onClosed after it is dismissed or fails to show, or runs onClosed at once.
 * Subclasses change the display rule and the dismissal action through canDisplay and
 * onAdClosedCalled.
 */
package com.cyratia.core.advertising.tsinterstitial

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.cyratia.core.CoreApplication
import com.cyratia.core.advertising.google.GoogleInterstitialAdRequest
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.analytics.logUserViewedInterstitial
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class TsInterstitialAd(internal val interstitialAdRequestAsync: Deferred<GoogleInterstitialAdRequest?>) {

    private val analytics by lazy { Analytics }

    var interstitialAd: AdManagerInterstitialAd? = null

    init {
        GlobalScope.launch(Dispatchers.IO) {
            // A null request means nothing is loaded, so interstitialAd stays null and the default
            // canDisplay returns false.
            interstitialAdRequestAsync.await()?.let { interstitialAdRequest ->
                withContext(Dispatchers.Main) {
                    AdManagerInterstitialAd.load(
                            CoreApplication.getInstance(),
                            interstitialAdRequest.adUnitId,
                            interstitialAdRequest.adRequest,
                            object : AdManagerInterstitialAdLoadCallback() {
                                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                                    super.onAdLoaded(ad)
                                    // Only success is handled, so a failed load also leaves
                                    // interstitialAd null.
                                    interstitialAd = ad
                                }
                            })
                }
            }
        }
    }

    protected open fun canDisplay(adManagerInterstitialAd: AdManagerInterstitialAd?) = adManagerInterstitialAd != null

    protected open fun onAdClosedCalled(){}

    /**
     * onClosed is called right away when there is no activity or the ad cannot display. Otherwise
     * it is called from the dismissal or failed-to-show callback.
     */
    fun closeWithInterstitialIfCanDisplay(activity: Activity?, onClosed: () -> Unit) {
        if (activity != null) {
            if (canDisplay(interstitialAd)) {
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // A failed show skips this hook, so in GeneralInterstitialAd it does not
                        // start the snooze.
                        onAdClosedCalled()
                        onClosed()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        onClosed()
                    }
                }
                analytics.logUserViewedInterstitial()
                interstitialAd?.show(activity)
            } else {
                onClosed()
            }
        } else {
            onClosed()
        }
    }
}
