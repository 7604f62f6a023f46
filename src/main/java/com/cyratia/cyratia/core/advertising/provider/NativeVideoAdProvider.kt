/*
 * Loads one native ad with video settings and reports the outcome only through callbacks, since
 * provideNativeAd returns nothing and builds no view. Each call makes its own AdLoader. The unit
 * id and correlator come from the AdRequest, while content URL, targeting and ppid go into the
 * request built by AdManagerAdRequestFactory.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.AdRequest

class NativeVideoAdProvider {
    /**
     * Both callbacks default to no-ops, so leaving out onAdLoaded loads the ad and then drops it.
     */
    fun provideNativeAd(
        context: Context,
        adRequest: AdRequest,
        contentUrl: String?,
        targetingParams: Map<String, String>,
        ppid: String?,
        onError: (LoadAdError) -> Unit = {},
        onAdLoaded: (NativeAd) -> Unit = {}
    ) {
        // Video in the ad starts muted, and custom playback controls are requested.
        AdLoader.Builder(context, adRequest.unitId)
            .forNativeAd {
                onAdLoaded(it)
            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        super.onAdFailedToLoad(loadError)
                        onError(loadError)
                    }
                }
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setStartMuted(true).setCustomControlsRequested(true).build()
                ).build()
            )
            .build()
            .loadAd(
                AdManagerAdRequestFactory.create(
                    contentUrl = contentUrl,
                    targetingParams = targetingParams,
                    correlator = adRequest.correlator,
                    ppid = ppid
                )
            )
    }
}
