/*
 * Produces interstitial ad requests off the main thread. provideInterstitialAdRequestAsync starts
 * a coroutine on the IO dispatcher that awaits getInterstitialAmazonAdManagerAdRequest and pairs
 * the result with the configured ad unit. The companion maps a zone and a paid flag to that unit.
 */
package com.cyratia.core.advertising.provider.google

import android.content.Context
import com.cyratia.core.advertising.amazon.getInterstitialAmazonAdManagerAdRequest
import com.cyratia.core.advertising.google.GoogleInterstitialAdRequest
import com.cyratia.core.advertising.provider.InterstitialAdRequestProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class AmazonGoogleInterstitialAdViewProvider(
        val context: Context,
        private val adUnitId: String,
        private val targetParams: Map<String, String>
) : InterstitialAdRequestProvider {

    companion object {
        const val DEBUG_INTERSTITIAL_AD_UNIT_ID = "/6499/example/interstitial"
        /**
         * Zone 9 selects the photos interstitial unit, and any other zone gets the general one;
         * for example, zone 3 with isPaidTeam false gives the android interstitial unit.
         */
        fun getInterstitialAdUnitIdByZone(zone: Int, isPaidTeam: Boolean): String {
            return if (zone == 9) {
                if (isPaidTeam) {
                    "/NETWORK_CODE/android-paid/interstitial-photos"
                } else {
                    "/NETWORK_CODE/android/interstitial-photos"
                }
            } else {
                if (isPaidTeam) {
                    "/NETWORK_CODE/android-paid/interstitial"
                } else {
                    "/NETWORK_CODE/android/interstitial"
                }
            }
        }
    }

    override fun provideInterstitialAdRequestAsync(): Deferred<GoogleInterstitialAdRequest?> {
        return GlobalScope.async(Dispatchers.IO) {
            getGoogleInterstitialAdRequest()
        }
    }

    /**
     * Any exception while building the request becomes null, which matches what NoAdProvider
     * returns, so callers must handle a missing ad.
     */
    private suspend fun getGoogleInterstitialAdRequest(): GoogleInterstitialAdRequest? {
        return try {
            val adManagerAdRequest = getInterstitialAmazonAdManagerAdRequest(context, targetParams)
            GoogleInterstitialAdRequest(adUnitId, adManagerAdRequest)
        } catch (e: Exception) {
            null
        }
    }
}
