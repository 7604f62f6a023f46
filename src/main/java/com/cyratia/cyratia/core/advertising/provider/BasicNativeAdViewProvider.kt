/*
 * Creates a native ad view and loads one native ad into it asynchronously. provideAdView builds
 * the layout through AdViewFactory, starts an AdLoader for the unit and returns the still-empty
 * view at once. The loader later calls either onAdLoaded, which binds and renders the ad, or the
 * failure listener, which hides the inner BasicNativeAdView. nativeAdListener is read only when an
 * ad arrives, so it may be assigned after provideAdView, provided that happens before the load
 * completes.
 */
package com.cyratia.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import androidx.core.view.children
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.view.AdViewFactory
import com.cyratia.cyratia.core.advertising.view.BasicNativeAdView

class BasicNativeAdViewProvider(
    private val context: Context,
    private val adUnitId: String,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val ppid: String?,
    private val hideHeadline: Boolean = false,
    private val hideMargins: Boolean = false,
    private val setElevationToZero: Boolean = false,
    private val hideAdIcon: Boolean = false,
    private val hideCta: Boolean = false,
    private val hideSummary: Boolean = false,
    private val shouldUseCircleImageView: Boolean = false,
    private val adTitleMaxCharacters: Int = 40
) : AdViewProvider {

    override fun provideAdView(): View {
        val adView = AdViewFactory.createBasicNativeAd(
            context = context,
            hideHeadline = hideHeadline,
            hideMargins = hideMargins,
            setElevationToZero = setElevationToZero,
            hideAdIcon = hideAdIcon,
            hideCta = hideCta,
            hideSummary = hideSummary,
            shouldUseCircleImageView = shouldUseCircleImageView,
            adTitleMaxCharacters = adTitleMaxCharacters
        )
        // Each call builds a fresh loader and request, so two calls give two separate views, each
        // with its own load.
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd -> onAdLoaded(adView, nativeAd) }
            .withAdListener(
                object : AdListener() {
                    override fun onAdFailedToLoad(loadError: LoadAdError) {
                        super.onAdFailedToLoad(loadError)
                        // Only direct children are searched; if none is a BasicNativeAdView,
                        // nothing is hidden.
                        adView.children.filterIsInstance<BasicNativeAdView>().firstOrNull()?.hide()
                    }
                }
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder().setMediaAspectRatio(3).build()
            )
            .build()
            .loadAd(
                AdManagerAdRequestFactory.create(
                    contentUrl = contentUrl,
                    targetingParams = targetingParams,
                    ppid = ppid
                )
            )

        return adView
    }

    /**
     * Defaults to a no-op and runs after rendering, once for each loaded ad.
     */
    var nativeAdListener: (NativeAd) -> Unit = {}

    private fun onAdLoaded(adView: NativeAdView, nativeAd: NativeAd) {
        // The ad is first registered on the outer NativeAdView and only then rendered by the inner
        // view. The listener still runs when no BasicNativeAdView child is found.
        adView.setNativeAd(nativeAd)
        adView.children
            .filterIsInstance<BasicNativeAdView>()
            .firstOrNull()
            ?.renderNativeAd(nativeAd)
        nativeAdListener(nativeAd)
    }
}
