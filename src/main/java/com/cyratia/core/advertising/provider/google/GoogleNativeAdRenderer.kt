/*
 * Copies a loaded native ad's headline, body and call-to-action into a TsNativeAdView, cutting the
 * body to a maximum length, then picks one picture: the icon if there is one, else the first
 * image's URL, else the image is hidden.
 */
package com.cyratia.core.advertising.provider.google

import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.advertising.view.TsNativeAdView
import com.cyratia.core.utils.Utils

class GoogleNativeAdRenderer {
    companion object {
        private const val SUMMARY_MAX_LENGTH = 90
        const val HEADLINE_MAX_LENGTH = 25
    }

    fun renderAd(unifiedNativeAd: NativeAd, adView: TsNativeAdView) {
        // Null text assets are skipped, so the view keeps whatever text it already had.
        unifiedNativeAd.headline?.let { headline ->
            adView.setHeadline(headline)
        }

        // A body longer than 90 characters is shortened by Utils.ellipsizeString.
        unifiedNativeAd.body?.let { body ->
            adView.setSummary(Utils.ellipsizeString(body, SUMMARY_MAX_LENGTH))
        }

        unifiedNativeAd.callToAction?.let { callToAction ->
            adView.setCallToAction(callToAction)
        }

        val adImage = unifiedNativeAd.images.getOrNull(0)?.uri
        val adIcon = unifiedNativeAd.icon?.drawable

        // The icon wins even when an image is also present.
        if (adIcon != null) {
            adView.showAppIconInsteadOfImage(adIcon)
        } else if (adImage != null) {
            adView.setImageUrl(imageUrl = adImage.toString())
        } else {
            adView.hideImage()
        }
    }
}
