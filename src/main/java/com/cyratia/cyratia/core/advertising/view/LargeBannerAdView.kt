/*
 * Shows a large banner ad in a frame and reloads it for as long as a lifecycle owner stays
 * resumed. A grey placeholder of banner size fills the space until the first load succeeds or
 * fails, and is then hidden. startAd runs the loop: on each pass it builds an ad request from the
 * page targeting and adds bids from whichever bidders are listed. The loop stops either after one
 * load, when adRefreshInterval is zero, or when the owner leaves the resumed state. The ad view is
 * destroyed once the launched coroutine ends.
 */
package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.valtator.NimbusAdManager
import com.valtator.openrtb.request.Format
import com.valtator.request.NimbusRequest
import com.amazon.aps.ads.model.ApsAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.bannerPriceMapping
import com.cyratia.cyratia.core.utils.Utils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** View for displaying LARGE_BANNER ads using AdManagerAdView */
class LargeBannerAdView(
    context: Context,
    private val unitId: String,
    override val adRefreshInterval: Int,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val correlator: String? = null,
    private val ppid: String?,
) : FrameLayout(context), AdView {

    /**
     * Reserves the banner's space before any ad arrives, so the layout does not jump when the ad
     * appears.
     */
    private val placeholderView: View = View(context)
    internal val adManagerAdView: AdManagerAdView
    /**
     * One manager is kept for the view's whole life and is reused by every refresh.
     */
    internal val nimbusAdManager = NimbusAdManager()
    /**
     * Called after the views are hidden on a failed load; it does nothing unless a caller replaces
     * it.
     */
    var onError: (error: LoadAdError) -> Unit = { }

    init {
        placeholderView.apply {
            // The banner size is in dp and is converted to pixels, so the placeholder matches the
            // ad's real size on screen.
            layoutParams = LayoutParams(
                Utils.dpToPx(AdSize.LARGE_BANNER.width),
                Utils.dpToPx(AdSize.LARGE_BANNER.height)
            ).apply {
                gravity = Gravity.CENTER
            }
            setBackgroundResource(R.color.light_grey)
        }

        adManagerAdView = AdManagerAdView(context).apply {
            adUnitId = unitId
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }

            setAdSize(AdSize.LARGE_BANNER)

            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Log.d(LargeBannerAdView::class.java.simpleName, "Ad failed to load: $error")
                    placeholderView.visibility = View.GONE
                    // There is no visibility on the listener object, so this resolves to the
                    // AdManagerAdView from the enclosing apply, not to this frame.
                    visibility = View.GONE
                    onError(error)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(
                        LargeBannerAdView::class.java.simpleName,
                        "Ad loaded successfully $unitId"
                    )
                    placeholderView.visibility = View.GONE
                    // This also resolves to the AdManagerAdView, so a later success makes the ad
                    // visible again after a failure hid it.
                    visibility = View.VISIBLE
                }
            }
        }

        // Children added later draw on top in a FrameLayout, so the ad view sits above the
        // placeholder.
        addView(placeholderView)
        addView(adManagerAdView)

    }

    /**
     * Each call builds a new request, and every targeting pair is copied over as a custom target.
     */
    internal fun createAmazonRequest(): DTBAdRequest {
        val adNetworkInfo = DTBAdNetworkInfo(ApsAdNetwork.NIMBUS)
        val dtbAdRequest = DTBAdRequest(adNetworkInfo)
        dtbAdRequest.setSizes(
            DTBAdSize(
                AdSize.LARGE_BANNER.width,
                AdSize.LARGE_BANNER.height,
                "APS_BANNER_SLOT_UUID"
            )
        )
        targetingParams.forEach { (key, value) ->
            dtbAdRequest.putCustomTarget(key, value)
        }
        return dtbAdRequest
    }

    /**
     * The ad unit id serves as the position, and the format uses the same large banner width and
     * height as the other requests.
     */
    internal fun createNimbusRequest() = NimbusRequest.forBannerAd(
        position = unitId,
        format = Format(
            w = AdSize.LARGE_BANNER.width,
            h = AdSize.LARGE_BANNER.height
        )
    )

    override fun LifecycleOwner.startAd(bidders: List<AdBidder>) {
        with(lifecycleScope) {
            launch {
                try {
                    // Declared outside repeatOnLifecycle so its value survives when the block is
                    // cancelled and then restarted on the next resume.
                    var lastRefreshTime = 0L
                    // Runs the block each time the owner reaches RESUMED and cancels it when the
                    // owner drops below that state.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        try {
                            Log.d(LargeBannerAdView::class.java.simpleName, "Starting ad $unitId")
                            while (isActive) {
                                // The time returned here is passed back in on the next pass, so
                                // the timing carries over between loads.
                                lastRefreshTime = delayAutoRefresh(lastRefreshTime)
                                Log.d(LargeBannerAdView::class.java.simpleName, "Refreshing ad $unitId")
                                with(AdManagerAdRequestFactory) {
                                    val requestBuilder = createBuilder(
                                        contentUrl = contentUrl,
                                        targetingParams = targetingParams,
                                        correlator = correlator,
                                        ppid = ppid
                                    )
                                    // With an empty bidders list, neither branch runs and only the
                                    // plain ad request is loaded.
                                    if(bidders.contains(AdBidder.Amazon)) {
                                        requestBuilder.withAmazon(createAmazonRequest())
                                    }
                                    if(bidders.contains(AdBidder.Nimbus)) {
                                        requestBuilder.withNimbus(
                                            context = context,
                                            nimbusAdManager = nimbusAdManager,
                                            nimbusRequest = createNimbusRequest(),
                                            nimbusPriceMapping = bannerPriceMapping
                                        )
                                    }
                                    Log.d(LargeBannerAdView::class.java.simpleName, "Loading ad $unitId")
                                    adManagerAdView.loadAd(requestBuilder.build())
                                }

                                // A value of zero gives one load for each resume, because the
                                // block starts again on the next RESUMED.
                                if (adRefreshInterval == 0) {
                                    Log.d(LargeBannerAdView::class.java.simpleName, "Auto-refresh disabled")
                                    break
                                }
                            }
                        } catch (t: Throwable) {
                            // Handled here, the block ends quietly on cancellation. Any other
                            // error is logged and ends the block until the next resume.
                            if (t is CancellationException) {
                                Log.d(LargeBannerAdView::class.java.simpleName, "Cancelling ad $unitId")
                            } else {
                                Log.e(LargeBannerAdView::class.java.simpleName, "Error loading ad $unitId", t)
                            }
                        }
                    }
                } finally {
                    Log.d(LargeBannerAdView::class.java.simpleName, "Destroying ad $unitId")
                    // This runs once the launched coroutine finishes or is cancelled, for example
                    // when lifecycleScope is cancelled, so the ad view is released.
                    adManagerAdView.destroy()
                }
            }
        }
    }
}
