/*
 * Builds a Google native ad view around a BasicNativeAdView layout, applies the constructor's
 * display flags to that layout, then starts an asynchronous load and returns the view at once.
 * When an ad arrives it is bound to the NativeAdView, filled in by GoogleNativeAdRenderer and then
 * handed to the caller's callback. On a load failure the layout is hidden instead. A top-level
 * helper maps numeric zones to ad unit paths.
 */
package com.cyratia.core.advertising.provider.google

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.core.R
import com.cyratia.core.advertising.provider.AdViewProvider
import com.cyratia.core.advertising.view.BasicNativeAdView

class GoogleBasicNativeAdViewProvider(
    private val googleNativeAdRenderer: GoogleNativeAdRenderer,
    private val context: Context,
    private val adUnitId: String,
    private val targetParams: Map<String, String>,
    private val hideHeadline: Boolean = false,
    private val showHeader: Boolean = false,
    private val hideMargins: Boolean = false,
    private val setElevationToZero: Boolean = false,
    private val hideAdIcon: Boolean = false,
    private val hideCta: Boolean = false,
    private val hideSummary: Boolean = false,
    private val shouldUseCircleImageView: Boolean = false,
    private val adTitleMaxCharacters: Int = GoogleNativeAdRenderer.HEADLINE_MAX_LENGTH
) : AdViewProvider {
    /**
     * The returned view has no ad content yet; text and images appear only after the loader's
     * callback runs, possibly well after this returns.
     */
    override fun provideAd(onNativeAdLoaded: (NativeAd) -> Unit): View {
        val nativeAdView = NativeAdView(context)
        val nativeAdLayout = BasicNativeAdView(context)
        nativeAdView.addView(nativeAdLayout)
        // Registering these child views with NativeAdView lets the SDK tie clicks and impressions
        // on them to the loaded ad.
        nativeAdView.headlineView = nativeAdLayout.findViewById<TextView>(R.id.textView_native_ad_tagline)
        nativeAdView.advertiserView = nativeAdLayout.findViewById<TextView>(R.id.textView_native_ad_sponsor_name)
        nativeAdView.mediaView = nativeAdLayout.findViewById<MediaView>(R.id.mediaView_native_ad_image)
        nativeAdView.iconView = nativeAdLayout.findViewById<ImageView>(R.id.imageView_native_ad_icon)

        // Applied on every call; the default cap is GoogleNativeAdRenderer.HEADLINE_MAX_LENGTH,
        // which is 25.
        nativeAdLayout.setTitleToMaxCharacters(adTitleMaxCharacters)
        if (hideHeadline) nativeAdLayout.hideHeadline()
        if (showHeader) nativeAdLayout.showHeader()
        if (hideMargins) nativeAdLayout.hideMargins()
        if (setElevationToZero) ViewCompat.setElevation(
            nativeAdLayout.findViewById<View>(R.id.cardView_native_ad),
            0f
        )
        // This hides the disclaimer view, not the view registered as iconView above, which stays
        // visible.
        if (hideAdIcon) nativeAdLayout.findViewById<View>(R.id.imageview_native_ad_disclaimer).visibility =
            View.GONE

        if (hideCta) nativeAdLayout.hideCta()
        if (hideSummary) nativeAdLayout.hideBody()
        if (shouldUseCircleImageView) nativeAdLayout.setShouldUseCircleImageView(true)

        // The ad is bound to the view first, then rendered into the layout, and only then passed
        // to the callback, so the callback sees an ad already on screen.
        AdLoader.Builder(context, adUnitId).forNativeAd { nativeAd ->
            nativeAdView.setNativeAd(nativeAd)
            googleNativeAdRenderer.renderAd(nativeAd, nativeAdLayout)
            onNativeAdLoaded(nativeAd)
        }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadError: LoadAdError) {
                super.onAdFailedToLoad(loadError)
                // On failure onNativeAdLoaded is never called, so callers get no signal apart from
                // the hidden layout.
                println("Ad failed to load: $loadError")
                nativeAdLayout.hide()
            }
        }).withNativeAdOptions(
            NativeAdOptions.Builder()
                .setMediaAspectRatio(3).build()
        ).build()
            .loadAd(targetParams.toAdManagerAdRequest())
        return nativeAdView
    }
}

/**
 * Zone 1000 gives the schedule-list ATF unit, 1001 the BTF unit, and every other zone the generic
 * native unit; isPaidTeam picks the android-paid path. For example, zone 999 with isPaidTeam false
 * gives the android/native path.
 */
fun getAdUnitIdFromZone(zone: Int, isPaidTeam: Boolean) = when (zone) {
    1000 -> if (isPaidTeam) "/YOUR_NETWORK_CODE/android-paid/schedule-list-atf" else "/YOUR_NETWORK_CODE/android/schedule-list-atf"
    1001 -> if (isPaidTeam) "/YOUR_NETWORK_CODE/android-paid/schedule-list-btf" else "/YOUR_NETWORK_CODE/android/schedule-list-btf"
    else -> if (isPaidTeam) "/YOUR_NETWORK_CODE/android-paid/native" else "/YOUR_NETWORK_CODE/android/native"
}
