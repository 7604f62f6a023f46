/*
 * Builds a NativeAdView that wraps a BasicNativeAdView. It registers the inner view's headline,
 * advertiser, media and icon views with the NativeAdView. Each flag then hides a part, changes a
 * style or limits the title length of the inner view. The result is ready for setNativeAd and
 * renderNativeAd.
 */
package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.cyratia.R

object AdViewFactory {
    fun createBasicNativeAd(
        context: Context,
        hideHeadline: Boolean = false,
        hideMargins: Boolean = false,
        setElevationToZero: Boolean = false,
        hideAdIcon: Boolean = false,
        hideCta: Boolean = false,
        hideSummary: Boolean = false,
        shouldUseCircleImageView: Boolean = false,
        adTitleMaxCharacters: Int = BasicNativeAdView.HEADLINE_MAX_LENGTH,
    ): NativeAdView {
        val adView = NativeAdView(context)
        val basicNativeAdView = BasicNativeAdView(context)
        adView.addView(basicNativeAdView)

        // The tagline view is registered as the headline, and the sponsor-name view as the
        // advertiser. BasicNativeAdView's setHeadline writes to the sponsor-name view.
        adView.headlineView = basicNativeAdView.findViewById(R.id.textView_native_ad_tagline)
        adView.advertiserView = basicNativeAdView.findViewById(R.id.textView_native_ad_sponsor_name)
        adView.mediaView = basicNativeAdView.findViewById<MediaView>(R.id.mediaView_native_ad_image)
        adView.iconView = basicNativeAdView.findViewById(R.id.imageView_native_ad_icon)

        // A value of zero or less turns off headline ellipsizing in BasicNativeAdView.
        basicNativeAdView.setTitleToMaxCharacters(adTitleMaxCharacters)

        if (hideHeadline) basicNativeAdView.hideHeadline()
        if (hideMargins) basicNativeAdView.hideMargins()
        if (setElevationToZero) {
            // The elevation is cleared on the card inside the inflated layout, not on the wrapper.
            ViewCompat.setElevation(basicNativeAdView.findViewById(R.id.cardView_native_ad), 0F)
        }
        if (hideAdIcon) {
            basicNativeAdView.findViewById<View>(R.id.imageview_native_ad_disclaimer).visibility =
                View.GONE
        }
        if (hideCta) basicNativeAdView.hideCta()
        if (hideSummary) basicNativeAdView.hideBody()

        if (shouldUseCircleImageView) {
            basicNativeAdView.setShouldUseCircleImageView(true)
        }

        return adView
    }
}
