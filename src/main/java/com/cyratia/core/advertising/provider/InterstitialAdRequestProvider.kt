/*
 * Produces an Ad Manager interstitial request that carries Amazon bid data when it is available.
 * provideInterstitialAdRequestAsync runs on the IO dispatcher and first asks the Amazon SDK for an
 * interstitial bid. loadAd suspends until one of the SDK callbacks fires, and AmazonAdResponse
 * carries either outcome back as a value. A success passes the bid response to the factory, while
 * an error builds a request from the target parameters alone. Either result is wrapped with the ad
 * unit id.
 */
package com.cyratia.core.advertising.provider

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.core.advertising.request.GoogleInterstitialAdRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAdRequestProvider(
    val context: Context, private val adUnitId: String, private val targetParams: Map<String, String>,
) {
    /**
     * The work runs in GlobalScope, so it is not tied to the caller's scope; callers get the
     * request by awaiting the returned Deferred.
     */
    fun provideInterstitialAdRequestAsync(): Deferred<GoogleInterstitialAdRequest> = GlobalScope.async(Dispatchers.IO) {
        val adManagerAdRequest = getInterstitialAmazonAdManagerAdRequest(context, targetParams)
        GoogleInterstitialAdRequest(adUnitId, adManagerAdRequest)
    }

    private suspend fun getInterstitialAmazonAdManagerAdRequest(
        context: Context,
        targetParams: Map<String, String>,
    ): AdManagerAdRequest {
        val amazonAdRequest =
            DTBAdRequest(context).apply {
                setSizes(DTBAdSize.DTBInterstitialAdSize("YOUR_AMAZON_INTERSTITIAL_SLOT_UUID"))
            }
        // Fall back to a plain request without Amazon bids if the Amazon load fails
        return when (val adResponse = loadAd(amazonAdRequest)) {
            is AmazonAdResponse.Success -> AdManagerAdRequestFactory.create(targetParams, adResponse.adResponse)
            is AmazonAdResponse.Error -> AdManagerAdRequestFactory.create(targetParams)
        }
    }

    /**
     * Turns the callback API into a suspend call. The isActive checks stop a late or second
     * callback from resuming a continuation that was already resumed or cancelled, which would
     * otherwise throw.
     */
    internal suspend fun loadAd(adRequest: DTBAdRequest) = suspendCancellableCoroutine<AmazonAdResponse> { cont ->
        adRequest.loadAd(object : DTBAdCallback {
            override fun onSuccess(adResponse: DTBAdResponse) {
                if (cont.isActive) {
                    cont.resume(AmazonAdResponse.Success(adResponse))
                }
            }

            override fun onFailure(adError: AdError) {
                if (cont.isActive) {
                    cont.resume(AmazonAdResponse.Error(adError))
                }
            }
        })
    }

    /**
     * Failure is returned as a value rather than thrown, so the caller can choose the fallback
     * with a plain when.
     */
    sealed class AmazonAdResponse {
        data class Success(val adResponse: DTBAdResponse) : AmazonAdResponse()
        data class Error(val error: AdError) : AmazonAdResponse()
    }
}
