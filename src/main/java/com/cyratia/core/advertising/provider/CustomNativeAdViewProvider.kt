/*
 * Builds an ad view for the given zone, starts an asynchronous load of a custom-format native ad
 * into it, and returns the view at once without waiting for the load. When the ad loads, its
 * headline call-to-action text and image URL are copied into the view, the impression is recorded,
 * clicks are wired and the sponsored label is shown. If the load fails, the view is hidden
 * instead.
 */
package com.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.cyratia.api.models.snapi.TsNativeAd
import com.cyratia.core.advertising.AdLoaders
import com.cyratia.core.advertising.view.AdViewFactory

class CustomNativeAdViewProvider(
    private val context: Context,
    private val zone: Int,
    private val targetParams: Map<String, String>,
    private val nativeAd: TsNativeAd.CustomNativeAd
) : AdViewProvider {

    /**
     * These keys select the template's text and image assets, and the image key is also the asset
     * that clicks are reported against.
     */
    companion object {
        const val IMAGE_AD_VARIABLE_KEY = "Image"
        const val HEADLINE_CALL_TO_ACTION_AD_VARIABLE_KEY = "HeadlineCalltoaction"
    }

    override fun provideAdView(): View {
        val nativeAdView = AdViewFactory.createLocationNativeAd(context, zone)

        // The result arrives later through the callbacks. A missing headline or image becomes an
        // empty string rather than skipping the update.
        AdLoaders.loadNativeCustomFormatAd(
            nativeAdView.context,
            nativeAd.adUnitId,
            nativeAd.templateId,
            targetParams,
            onError = {
                nativeAdView.hide()
            },
            onAdLoaded = { customNativeAd ->
                val headlineCallToAction = customNativeAd.getText(HEADLINE_CALL_TO_ACTION_AD_VARIABLE_KEY) ?: ""
                val imageUrl = customNativeAd.getImage(IMAGE_AD_VARIABLE_KEY)?.uri?.toString() ?: ""

                nativeAdView.setCallToAction(headlineCallToAction.toString())
                nativeAdView.setImageUrl(imageUrl)
                customNativeAd.recordImpression()
                nativeAdView.setOnClickListener {
                    // A tap anywhere on the view is reported as a click on the image asset.
                    customNativeAd.performClick(IMAGE_AD_VARIABLE_KEY)
                }
                nativeAdView.showSponsoredText()
            }
        )

        return nativeAdView
    }
}
