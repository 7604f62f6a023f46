/*
 * Builds the ad views used by the advertising code. createBasicNativeAd puts a BasicNativeAdView
 * inside an SDK NativeAdView, registers four of its child views as the headline, advertiser, media
 * and icon assets, and then applies the optional flags. createCompetingAd wraps one of those
 * native ads in a FrameLayout. The location and banner builders only configure their views.
 * Nothing here requests or loads an ad.
 */
package com.cyratia.core.advertising.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.core.R

object AdViewFactory {

    fun createCompetingAd(
        context: Context,
    ): ViewGroup {
        // The native ad inside this wrapper gets the id native_ad_view, so callers can find it
        // again. Its margins are removed and its elevation is flattened.
        val adViewWrapper = FrameLayout(context)
        createBasicNativeAd(context, hideMargins = true, setElevationToZero = true).apply {
            id = R.id.native_ad_view
            adViewWrapper.addView(this)
        }
        return adViewWrapper
    }

    fun createBasicNativeAd(
        context: Context,
        hideHeadline: Boolean = false,
        showHeader: Boolean = false,
        hideMargins: Boolean = false,
        setElevationToZero: Boolean = false,
        hideAdIcon: Boolean = false,
        hideCta: Boolean = false,
        hideSummary: Boolean = false,
        shouldUseCircleImageView: Boolean = false,
        adTitleMaxCharacters: Int = BasicNativeAdView.HEADLINE_MAX_LENGTH
    ): NativeAdView {
        // The label lets the inner block refer to the outer NativeAdView as this@nativeAdView,
        // while a bare this means the BasicNativeAdView.
        return NativeAdView(context).apply nativeAdView@{
            BasicNativeAdView(context).apply {
                // The card is attached first, so the asset views found below are descendants of
                // the NativeAdView that they are registered on.
                this@nativeAdView.addView(this)

                headlineView = findViewById(R.id.textView_native_ad_tagline)
                advertiserView = findViewById(R.id.textView_native_ad_sponsor_name)
                mediaView = findViewById(R.id.mediaView_native_ad_image)
                iconView = findViewById(R.id.imageView_native_ad_icon)

                // This only stores the limit. setHeadline reads it later, when renderNativeAd
                // runs. A value of 0 or less turns shortening off.
                setTitleToMaxCharacters(adTitleMaxCharacters)

                if (hideHeadline) hideHeadline()
                if (showHeader) showHeader()
                if (hideMargins) hideMargins()
                if (setElevationToZero) ViewCompat.setElevation(
                    findViewById(R.id.cardView_native_ad),
                    0f
                )
                // This hides the disclaimer image. The iconView registered above keeps its
                // visibility.
                if (hideAdIcon) findViewById<View>(R.id.imageview_native_ad_disclaimer).apply { visibility = View.GONE }
                if (hideCta) hideCta()
                if (hideSummary) hideBody()
                if (shouldUseCircleImageView) setShouldUseCircleImageView(true)
            }
        }
    }

    /**
     * Zones 2 and 4 get a flat card. For example, zone 3 keeps the elevation from the layout.
     */
    fun createLocationNativeAd(context: Context, zone: Int): LocationNativeAdCardView {
        return LocationNativeAdCardView(context).apply {
            if (zone == 2 || zone == 4)
                ViewCompat.setElevation(
                    findViewById(R.id.cardView_native_location_ad),
                    0f
                )
        }
    }

    /**
     * The banner is configured here but not loaded. The caller still has to call loadAd with a
     * request.
     */
    fun createBannerAd(context: Context, unitId: String, adSizes: Array<AdSize>): BannerAdView {
        return BannerAdView(context).apply {
            setUnitId(unitId)
            setAdSizes(adSizes)
        }
    }

}
