/*
 * Wraps the Amazon ad SDK's callback-based loading as a suspend call and turns bid responses into
 * maps of keys to value lists. Size helpers build loaders and compare dimensions.
 */
@file:JvmName("DTBExtensions")

package com.valtator.request

import com.amazon.device.ads.AdError
import com.amazon.device.ads.AdType
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdLoader
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun DTBAdSize.matches(w: Int, h: Int) = width == w && height == h

/**
 * This is a getter, so each read builds a new request for this size on the NIMBUS network.
 */
internal val DTBAdSize.loader: DTBAdLoader
    get() = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.NIMBUS)).also { it.setSizes(this) }

/**
 * The type of the first ad picks the parameter set. Video values are single strings, each wrapped
 * in a one-element list, and display parameters are used as they are.
 */
internal val DTBAdResponse.apsParams: Map<String, List<String>>
    get() = if (dtbAds.firstOrNull()?.dtbAdType == AdType.VIDEO) {
        defaultVideoAdsRequestCustomParams.mapValues { listOf(it.value) }
    } else defaultDisplayAdsRequestCustomParams

internal fun DTBAdResponse.isVideoAd(): Boolean {
    return dtbAds.firstOrNull()?.dtbAdType == AdType.VIDEO
}

/**
 * Suspends until the SDK calls back. Either outcome first adds that callback's loader to
 * `loaderCache` when one is given. A failure then resumes with an `ApsException` built from the
 * SDK error.
 */
internal suspend fun DTBAdLoader.fetchBid(loaderCache: MutableSet<DTBAdLoader>? = null): DTBAdResponse =
    suspendCancellableCoroutine { continuation ->
        loadAd(object : DTBAdCallback {
            override fun onSuccess(adResponse: DTBAdResponse) {
                loaderCache?.add(adResponse.adLoader)
                continuation.resume(adResponse)
            }
            override fun onFailure(adError: AdError) {
                loaderCache?.add(adError.adLoader)
                continuation.resumeWithException(ApsException(adError))
            }
        })
    }
