/*
 * Loads ads through two SDKs and passes each result to caller-supplied callbacks instead of
 * returning it. The four Google methods each build a one-shot AdLoader for an ad unit. Each
 * registers success handlers for the formats it accepts plus a listener that forwards load
 * failures, then sends a request built by AdManagerAdRequestFactory from the targeting map. The
 * Amazon method copies the same kind of map into a DTBAdRequest and reports through a
 * DTBAdCallback. Nothing is cached or shared between calls, and the callbacks default to no-ops so
 * callers can ignore either outcome.
 */
package com.cyratia.core.advertising

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.cyratia.core.advertising.request.AdManagerAdRequestFactory

/**
 * Holds no state, so the functions need no setup and can be called in any order.
 */
object AdLoaders {

    fun loadNativeCustomFormatAd(
        context: Context,
        adUnitId: String,
        customFormatId: String,
        targetParams: Map<String, String>,
        onError: (LoadAdError) -> Unit = {},
        onAdLoaded: (NativeCustomFormatAd) -> Unit = {},
    ) {
        // The success handler fires only for ads of customFormatId. The null third argument
        // registers no handler for custom clicks.
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forCustomFormatAd(
                customFormatId,
                { ad: NativeCustomFormatAd ->
                    onAdLoaded(ad)
                },
                null,
            )
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        super.onAdFailedToLoad(loadError)
                        onError(loadError)
                    }
                },
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build(),
            )
            .build()

        // Targeting reaches the server only through this request; the loader itself knows just the
        // ad unit and the format.
        val adRequest = AdManagerAdRequestFactory.create(targetParams)

        adLoader.loadAd(adRequest)
    }

    fun loadNativeAd(
        context: Context,
        adUnitId: String,
        targetParams: Map<String, String>,
        onError: (LoadAdError) -> Unit = {},
        onAdLoaded: (NativeAd) -> Unit = {},
    ) {
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad: NativeAd ->
                onAdLoaded(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)
                    onError(loadError)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build()
            )
            .build()

        val adRequest = AdManagerAdRequestFactory.create(targetParams)

        adLoader.loadAd(adRequest)
    }

    /**
     * One request may fill with either format. Whichever format the server returns decides which
     * of the two success callbacks runs, and a failure calls only onError.
     */
    fun loadNativeOrBannerAd(
        context: Context,
        adUnitId: String,
        targetParams: Map<String, String>,
        onError: (LoadAdError) -> Unit = {},
        onBannerAdLoaded: (AdManagerAdView) -> Unit = {},
        onNativeAdLoaded: (NativeAd) -> Unit = {},
    ) {
        // As in the other native loaders, native media are requested in portrait aspect ratio,
        // while banners are fixed at AdSize.BANNER, the standard 320x50 size.
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad: NativeAd ->
                onNativeAdLoaded(ad)
            }
            .forAdManagerAdView({ adView ->
                onBannerAdLoaded(adView)
            }, AdSize.BANNER)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)
                    onError(loadError)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                    .build()
            )
            .build()

        val adRequest = AdManagerAdRequestFactory.create(targetParams)

        adLoader.loadAd(adRequest)
    }

    /**
     * Works like the banner half of loadNativeOrBannerAd but sets no native options, since no
     * native format is registered.
     */
    fun loadGoogleBannerAd(
        context: Context,
        adUnitId: String,
        targetParams: Map<String, String>,
        onError: (LoadAdError) -> Unit = {},
        onAdLoaded: (AdManagerAdView) -> Unit = {},
    ) {
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forAdManagerAdView({ adView ->
                onAdLoaded(adView)
            }, AdSize.BANNER)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)
                    onError(loadError)
                }
            })
            .build()

        val adRequest = AdManagerAdRequestFactory.create(targetParams)

        adLoader.loadAd(adRequest)
    }

    /**
     * Takes no ad unit id, because the slot is given by the DTBAdSize below. Errors arrive as
     * Amazon's AdError rather than Google's LoadAdError, so callers need a separate handler.
     */
    fun loadAmazonBannerAd(
        context: Context,
        targetParams: Map<String, String>,
        onError: (AdError) -> Unit = {},
        onAdLoaded: (DTBAdResponse) -> Unit = {},
    ) {
        val adLoader = DTBAdRequest(context).apply {
            // Each map entry becomes one custom target; an empty map adds none.
            targetParams.forEach {
                putCustomTarget(it.key, it.value)
            }
            // Uses the Google banner width and height so the Amazon slot matches the 320x50 size
            // of the Google banner loaders.
            val bannerSize = AdSize.BANNER
            setSizes(DTBAdSize(bannerSize.width, bannerSize.height, "AMAZON_BANNER_SLOT_UUID"))
        }

        // The result arrives later through this callback object, not as a return value.
        adLoader.loadAd(
            object : DTBAdCallback {
                override fun onSuccess(adResponse: DTBAdResponse) {
                    onAdLoaded(adResponse)
                }

                override fun onFailure(adError: AdError) {
                    onError(adError)
                }
            },
        )
    }
}
