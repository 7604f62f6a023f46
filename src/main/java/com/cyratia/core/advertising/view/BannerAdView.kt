/*
 * Holds a banner slot that shows a grey 320x50 dp placeholder until the AdManagerAdView reports a
 * result. On load the placeholder is removed and the ad view is shown. On failure both are
 * removed, so the slot collapses. Callers set the unit id and ad sizes first, then call loadAd.
 */
package com.cyratia.core.advertising.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cyratia.core.R
import com.cyratia.core.utils.Utils

class BannerAdView(context: Context) : FrameLayout(context) {

    private val adManagerAdView: AdManagerAdView
    /**
     * The placeholder is internal, so other code in the module can read or adjust it.
     */
    internal val placeholderView: View

    // region Setup

    init {
        placeholderView = View(context).apply {
            layoutParams = LayoutParams(
                Utils.dpToPx(STANDARD_BANNER_WIDTH),
                Utils.dpToPx(STANDARD_BANNER_HEIGHT),
                Gravity.CENTER
            )
            setBackgroundResource(R.color.light_grey)
        }

        adManagerAdView = AdManagerAdView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
            // Inside this listener, a bare visibility refers to the AdManagerAdView from the
            // enclosing apply, not to this BannerAdView.
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    placeholderView.visibility = GONE
                    visibility = GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    placeholderView.visibility = GONE
                    visibility = VISIBLE
                }
            }
        }

        // The placeholder is added first, so the ad view is drawn above it once it becomes
        // visible.
        addView(placeholderView)
        addView(adManagerAdView)
    }

    // endregion

    // region Public Functions

    fun setUnitId(unitId: String) {
        adManagerAdView.adUnitId = unitId
    }

    fun setAdSizes(adSizes: Array<AdSize>) {
        // The array is spread into the SDK's varargs setter.
        adManagerAdView.setAdSizes(*adSizes)
    }

    fun loadAd(adManagerAdRequest: AdManagerAdRequest) {
        adManagerAdView.loadAd(adManagerAdRequest)
    }

    // endregion

    companion object {
        private const val STANDARD_BANNER_WIDTH = 320
        private const val STANDARD_BANNER_HEIGHT = 50
    }
}
