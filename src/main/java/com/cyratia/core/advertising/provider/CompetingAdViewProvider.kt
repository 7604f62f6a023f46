/*
 * Creates one container that ends up showing either a banner or a native ad, whichever
 * AdLoaders.loadNativeOrBannerAd delivers.
 */
package com.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.core.R
import com.cyratia.core.advertising.AdLoaders
import com.cyratia.core.advertising.view.AdViewFactory
import com.cyratia.core.advertising.view.basicNativeAdView
import com.cyratia.core.utils.Utils

/**
 * Use the banner version or the native version.
 */
class CompetingAdViewProvider(
    private val context: Context,
    private val adUnitId: String,
    private val targetParams: Map<String, String>
) : AdViewProvider {
    override fun provideAdView(): View {
        val view = AdViewFactory.createCompetingAd(context)

        // On failure the whole container is hidden. A banner result hides the built-in native
        // view, pads the container 24dp at the top and 20dp at the bottom, and appends the banner.
        // A native result is bound and rendered into the existing native view.
        AdLoaders.loadNativeOrBannerAd(
            context,
            adUnitId,
            targetParams,
            { view.visibility = View.GONE },
            { adView ->
                adView.id = R.id.banner_ad_view
                view.findViewById<NativeAdView>(R.id.native_ad_view).visibility = View.GONE
                view.setPadding(0, Utils.dpToPx(24), 0, Utils.dpToPx(20))
                view.addView(adView)
            },
            {
                view.findViewById<NativeAdView>(R.id.native_ad_view).apply {
                    setNativeAd(it)
                    basicNativeAdView()?.renderNativeAd(it)
                }
            }
        )

        return view
    }
}
