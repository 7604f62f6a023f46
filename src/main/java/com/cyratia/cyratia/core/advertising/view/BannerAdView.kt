/*
 * Shows a standard banner inside a frame, with a grey placeholder until the first load succeeds or
 * fails. startAd launches a coroutine on the owner's lifecycle scope. While the owner is resumed,
 * that coroutine repeatedly waits for the refresh delay, builds an Ad Manager request, adds Amazon
 * and Nimbus bids if they were requested, and loads the request into the AdManagerAdView. The
 * listener reports each outcome. The ad view is destroyed once that coroutine ends.
 */
package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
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
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BannerAdView(
    context: Context,
    private val unitId: String,
    override val adRefreshInterval: Int,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val ppid: String?,
) : FrameLayout(context), AdView {

    /**
     * The placeholder is converted from dp to px at the banner's size and centred, so the slot
     * takes space before any ad arrives.
     */
    private val placeholderView = View(context).apply {
        layoutParams = LayoutParams(Utils.dpToPx(AdSize.BANNER.width), Utils.dpToPx(AdSize.BANNER.height), Gravity.CENTER)
        setBackgroundResource(R.color.light_grey)
    }
    private val adManagerAdView = AdManagerAdView(context).apply {
        adUnitId = unitId
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        setAdSize(AdSize.BANNER)
        adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Log.d("BannerAdView", "Ad failed to load: $error")
                placeholderView.isVisible = false
                // Inside the apply block, isVisible refers to the AdManagerAdView rather than the
                // outer frame, so a failure hides only the ad view.
                isVisible = false
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("BannerAdView", "Ad loaded successfully $unitId")
                placeholderView.isVisible = false
                isVisible = true
            }
        }
    }
    /**
     * A single Nimbus manager is kept per view and reused on every refresh.
     */
    private val nimbusAdManager = NimbusAdManager()

    init {
        // The placeholder is added first, so the ad view is drawn above it.
        addView(placeholderView)
        addView(adManagerAdView)
    }

    /**
     * Builds one banner-sized Amazon slot and copies each targeting pair into it as a custom
     * target.
     */
    private fun createAmazonRequest(): DTBAdRequest {
        val adNetworkInfo = DTBAdNetworkInfo(ApsAdNetwork.NIMBUS)
        return DTBAdRequest(adNetworkInfo).apply {
            val slotSizes = arrayOf(
                DTBAdSize(
                    AdSize.BANNER.width,
                    AdSize.BANNER.height,
                    "YOUR_APS_SLOT_UUID",
                )
            )
            setSizes(*slotSizes)
            targetingParams.forEach {
                putCustomTarget(it.key, it.value)
            }
        }
    }

    /**
     * Uses the unit id as the position, with a 320x50 format that matches AdSize.BANNER.
     */
    private fun createNimbusRequest() = NimbusRequest.forBannerAd(
        position = unitId,
        format = Format.BANNER_320_50,
    )

    /**
     * Each call launches its own coroutine and its own refresh loop.
     */
    override fun LifecycleOwner.startAd(bidders: List<AdBidder>) {
        lifecycleScope.launch {
            // Kept across resumes so the refresh delay continues from the last load
            var startTime = 0L
            try {
                // The block runs each time the owner reaches RESUMED and is cancelled when the
                // owner drops below it. The call returns only when the owner is destroyed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    Log.d("BannerAdView", "Starting ad $unitId")
                    try {
                        while (isActive) {
                            startTime = delayAutoRefresh(startTime)
                            Log.d("BannerAdView", "Refreshing ad $unitId")
                            // A new builder is made each round, so bids from an earlier request
                            // are never carried over.
                            val adManagerAdRequestBuilder = AdManagerAdRequestFactory.createBuilder(
                                contentUrl,
                                targetingParams,
                                ppid = ppid,
                            )

                            // The bidders are checked one at a time, so a request can carry both,
                            // one or neither.
                            if (bidders.contains(AdBidder.Amazon)) {
                                AdManagerAdRequestFactory.withAmazon(
                                    adManagerAdRequestBuilder,
                                    createAmazonRequest(),
                                )
                            }

                            if (bidders.contains(AdBidder.Nimbus)) {
                                AdManagerAdRequestFactory.withNimbus(
                                    adManagerAdRequestBuilder,
                                    context,
                                    nimbusAdManager,
                                    createNimbusRequest(),
                                    bannerPriceMapping,
                                )
                            }

                            Log.d("BannerAdView", "Loading ad $unitId")
                            // loadAd does not wait for a result; the outcome arrives through the
                            // adListener set above.
                            adManagerAdView.loadAd(adManagerAdRequestBuilder.build())
                        }
                    } catch (t: Throwable) {
                        // Leaving RESUMED cancels the block, which then ends quietly so it can
                        // start again on the next resume. Any other error is sent to Sentry and
                        // also ends the loop until the next resume.
                        if (t is CancellationException) {
                            Log.d("BannerAdView", "Cancelling ad $unitId")
                            return@repeatOnLifecycle
                        } else {
                            SentryLogcatAdapter.e("BannerAdView", "Error loading ad $unitId", t)
                        }
                    }
                }
            } finally {
                // This runs when the launched coroutine ends, for example when the owner is
                // destroyed and lifecycleScope is cancelled.
                Log.d("BannerAdView", "Destroying ad $unitId")
                adManagerAdView.destroy()
            }
        }
    }
}
