package com.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.advertising.AdLoaders
import com.cyratia.core.advertising.view.AdViewFactory
import com.cyratia.core.advertising.view.basicNativeAdView

/**
 * Provided a consumer wants to display a basic native ad
 *
 * Use the optional parameters to adjust the view's layout
 * and whether or not to display optional elements like:
 *      hideHeadline: hides the headline (ad title)
 *      showHeader: shows a header declaring that the view is an ad
 *      hideMargins: hides the margins surrounding the view
 *      setElevationToZero: sets the view's elevation to zero
 *      hideAdIcon: hides the ad icon
 *      hideCta: hides the call to action button
 *      hideSummary: hides the ad body text
 */
class BasicNativeAdViewProvider(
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
    private val adTitleMaxCharacters: Int = 25
) : AdViewProvider {

    /**
     * Called with each loaded ad after it has been attached and rendered; the default does
     * nothing. Set it before provideAdView so the first load is reported.
     */
    var nativeAdListener: (NativeAd) -> Unit = { }

    override fun provideAdView(): View {
        // The layout flags are passed through unchanged; the ad title is cut to
        // adTitleMaxCharacters, 25 by default.
        val view = AdViewFactory.createBasicNativeAd(
            context,
            hideHeadline,
            showHeader,
            hideMargins,
            setElevationToZero,
            hideAdIcon,
            hideCta,
            hideSummary,
            shouldUseCircleImageView,
            adTitleMaxCharacters
        )

        // The first callback hides only the inner basic native view, not the view returned below.
        AdLoaders.loadNativeAd(
            context,
            adUnitId,
            targetParams,
            { view.basicNativeAdView()?.hide() },
            {
                // Attach the ad to the view before rendering it, and notify the listener last so
                // it sees a rendered view.
                view.setNativeAd(it)
                view.basicNativeAdView()?.renderNativeAd(it)
                nativeAdListener(it) // Notify application of loaded native ad
            }
        )

        return view
    }
}
