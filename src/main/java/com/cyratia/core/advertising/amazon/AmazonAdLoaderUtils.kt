/*
 * Builds Google Ad Manager requests that carry Amazon bid targeting, for a banner slot and for an
 * interstitial slot. The banner path hands its result to a callback. The interstitial path
 * suspends: the private loadAd extension turns the Amazon callback into an AmazonAdResponse. On
 * success, both paths merge the caller's targeting with the Amazon response's custom params
 * through createAdManagerAdRequest. On failure, both fall back to targetParams.toAdRequest(), so a
 * caller always receives a usable request.
 */
package com.cyratia.core.advertising.amazon

import android.content.Context

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.cyratia.core.advertising.provider.google.toAdRequest

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

fun getBannerAmazonAdManagerAdRequest(context: Context, targetParams: Map<String, String>, finalAdRequest: (AdManagerAdRequest) -> Unit) {
    //Amazon Ad setup
    val dtbAdLoader = DTBAdRequest(context)
    // Each caller targeting entry is also sent on the Amazon bid request as a custom target.
    targetParams.entries.forEach { entry -> dtbAdLoader.putCustomTarget(entry.key, entry.value) }

    val bannerSize = AdSize.BANNER
    // The Amazon slot is sized from Google's standard banner dimensions, so the bid is for the
    // same size the Ad Manager request will fill.
    dtbAdLoader.setSizes(DTBAdSize(bannerSize.width, bannerSize.height, "YOUR_AMAZON_BANNER_SLOT_UUID"))

    dtbAdLoader.loadAd(object : DTBAdCallback {
        override fun onSuccess(adResponse: DTBAdResponse) {
            val request: AdManagerAdRequest = createAdManagerAdRequest(targetParams, adResponse)
            // The callback gets exactly one request per load, from either this branch or the
            // failure branch.
            finalAdRequest(request)
        }

        // Fall back to a plain request carrying only the targeting params
        override fun onFailure(adError: AdError) {
            InstrumentInjector.log_d("GoogleAdViewProvider", "Amazon ad error: ${adError.message}")
            val request: AdManagerAdRequest = targetParams.toAdRequest()
            finalAdRequest(request)
        }
    })
}

/**
 * Suspends until Amazon answers. An Amazon failure does not throw; it yields a request built from
 * the targeting params alone.
 */
suspend fun getInterstitialAmazonAdManagerAdRequest(context: Context, targetParams: Map<String, String>): AdManagerAdRequest {
    val dtbAdLoader = DTBAdRequest(context)
    dtbAdLoader.setSizes(DTBAdSize.DTBInterstitialAdSize("YOUR_AMAZON_INTERSTITIAL_SLOT_UUID"))

    return when (val amazonAdResponse = dtbAdLoader.loadAd()) {
        is AmazonAdResponse.Success -> {
            createAdManagerAdRequest(targetParams, amazonAdResponse.adResponse)
        }
        is AmazonAdResponse.Error -> {
            targetParams.toAdRequest()
        }
    }
}

private suspend fun DTBAdRequest.loadAd(): AmazonAdResponse {
    // Suspends the caller until the SDK invokes one of the callback methods, or until the
    // coroutine is cancelled.
    return suspendCancellableCoroutine { continuation ->

        val callback = object : DTBAdCallback {
            // if success adResponse will have the ad details
            override fun onSuccess(adResponse: DTBAdResponse) {
                // Resuming after cancellation or after an earlier resume is skipped. A second
                // resume of the same continuation would throw.
                if (continuation.isActive) {
                    continuation.resume(AmazonAdResponse.Success(adResponse))
                }
            }

            override fun onFailure(adError: AdError) {
                if (continuation.isActive) {
                    continuation.resume(AmazonAdResponse.Error(adError))
                }
            }
        }

        // This calls the SDK member loadAd that takes a callback, not this no-argument extension,
        // so it does not recurse.
        this.loadAd(callback)
    }
}

private fun createAdManagerAdRequest(targetingParams: Map<String, String>, adResponse: DTBAdResponse): AdManagerAdRequest {
    val customParams = adResponse.getRequestCustomParams()
    val builder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
    // Caller targeting is added first and Amazon's params second; Amazon values are lists of
    // strings, caller values are single strings.
    targetingParams.entries.forEach { entry -> builder.addCustomTargeting(entry.key, entry.value) }
    customParams.entries.forEach { entry -> builder.addCustomTargeting(entry.key, entry.value) }
    return builder.build()
}

/**
 * Copies the response's default display request params into a new map of key to value list.
 */
private fun DTBAdResponse.getRequestCustomParams(): Map<String, List<String>> {
    val params = mutableMapOf<String, List<String>>()
    defaultDisplayAdsRequestCustomParams.entries.forEach { params[it.key] = it.value }
    return params
}
