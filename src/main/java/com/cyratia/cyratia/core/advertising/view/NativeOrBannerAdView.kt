/*
 * Shows one Ad Manager ad at a time, either native or banner, and reloads it in a loop while the
 * lifecycle owner is resumed. startAd builds an Ad Manager request and optionally adds Amazon and
 * Nimbus bids to it. It then suspends on an AdLoader until a native ad, a banner or a failure
 * arrives. The result is swapped into this FrameLayout, and the ad it replaces is destroyed.
 * pauseAd and resumeAd only flip a flag that the loop checks before each reload.
 */
package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.util.Log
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
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.extensions.basicNativeAdView
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.bannerPriceMapping
import com.cyratia.cyratia.core.utils.Utils

import io.sentry.android.core.SentryLogcatAdapter

import java.util.concurrent.CancellationException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A FrameLayout that hosts Ads Manager native and banner ad views.
 */
class NativeOrBannerAdView(
    context: Context,
    private val unitId: String,
    private val pos: String,
    override val adRefreshInterval: Int,
    private val contentUrl: String?,
    private val targetingParams: Map<String, String>,
    private val ppid: String?,
) : FrameLayout(context), AdView {

    /**
     * Holds the banner currently attached as a child. It is null before the first load and while a
     * native ad is showing.
     */
    private var adManagerAdView: AdManagerAdView? = null
    /**
     * Created once and reused for every native ad: each new NativeAd is rendered into it rather
     * than adding a new child.
     */
    private val nativeAdView = AdViewFactory.createBasicNativeAd(context, withDivider = true, withTitle = true)
    private val nimbusAdManager = NimbusAdManager()
    /**
     * Read by the refresh loop and written by pauseAd, resumeAd and startAd. While true, reloads
     * are skipped but the loop keeps waiting.
     */
    private var isPaused: Boolean = false

    init {
        nativeAdView.id = R.id.native_ad_view
        addView(nativeAdView)
    }

    /**
     * The request reuses the banner size from AdSize.BANNER. Every targeting pair is also copied
     * onto it as a custom target.
     */
    private fun createAmazonRequest(): DTBAdRequest {
        val adNetworkInfo = DTBAdNetworkInfo(ApsAdNetwork.NIMBUS)
        return DTBAdRequest(adNetworkInfo).apply {
            setSizes(DTBAdSize(AdSize.BANNER.width, AdSize.BANNER.height, "YOUR_APS_SLOT_UUID"))
            for (targetingParam in targetingParams) {
                putCustomTarget(targetingParam.key, targetingParam.value)
            }
        }
    }

    private fun createNimbusRequest(): NimbusRequest {
        // Format.BANNER_320_50 matches the 320x50 AdSize.BANNER used by the Ad Manager loader.
        return NimbusRequest.forBannerAd(unitId, Format.BANNER_320_50)
    }

    override fun LifecycleOwner.startAd(bidders: List<AdBidder>) {
        lifecycleScope.launch {
            // Starting the ad clears any earlier pause, so it loads even if pauseAd was called
            // before.
            isPaused = false
            // Declared outside repeatOnLifecycle, so the delay value returned by delayAutoRefresh
            // carries over when the block restarts after the owner resumes again.
            var delayMs = 0L
            try {
                // The block is cancelled when the owner drops below RESUMED and restarted on the
                // next resume. The enclosing launch ends only when the lifecycleScope is
                // cancelled.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    Log.d("NativeOrBannerAdView", "Starting ad $unitId at pos $pos")
                    try {
                        while (isActive) {
                            // Runs before every attempt, including the first. Its result is fed
                            // back into the next call.
                            delayMs = delayAutoRefresh(delayMs)
                            if (isPaused) {
                                Log.d("NativeOrBannerAdView", "$this Skipping refresh for paused ad $unitId at pos $pos")
                                // Skipping returns to the delay, so a paused ad still wakes up at
                                // each interval and checks the flag again.
                                continue
                            }
                            Log.d("NativeOrBannerAdView", "$this Refreshing ad $unitId at pos $pos")

                            val builder = AdManagerAdRequestFactory.createBuilder(
                                contentUrl = contentUrl,
                                targetingParams = targetingParams,
                                ppid = ppid
                            )
                            // Bidders are applied independently. A list with both adds both bids,
                            // and an empty list sends a plain Ad Manager request.
                            if (bidders.contains(AdBidder.Amazon)) {
                                AdManagerAdRequestFactory.withAmazon(builder, createAmazonRequest())
                            }
                            if (bidders.contains(AdBidder.Nimbus)) {
                                AdManagerAdRequestFactory.withNimbus(builder, context, nimbusAdManager, createNimbusRequest(), bannerPriceMapping)
                            }

                            Log.d("NativeOrBannerAdView", "Loading ad $unitId at pos $pos")
                            // Suspends until the first of three callbacks fires: a native ad, a
                            // banner view, or a load failure that resumes with an exception.
                            val ad = suspendCancellableCoroutine<Any> { continuation ->
                                val adLoader = AdLoader.Builder(context, unitId)
                                    .forNativeAd {
                                        continuation.resumeWith(Result.success(it))
                                    }
                                    .forAdManagerAdView(
                                        {
                                            continuation.resumeWith(Result.success(it))
                                        },
                                        AdSize.BANNER
                                    )
                                    .withAdListener(object : AdListener() {
                                        override fun onAdFailedToLoad(loadError: LoadAdError) {
                                            super.onAdFailedToLoad(loadError)
                                            // The exception propagates out of the while loop to
                                            // the catch below, which ends refreshing until the
                                            // block restarts on the next resume.
                                            continuation.resumeWithException(Exception("Error loading ad $unitId at pos $pos: $loadError"))
                                        }
                                    }).withNativeAdOptions(
                                        NativeAdOptions.Builder()
                                            .setMediaAspectRatio(3).build()
                                    ).build()

                                adLoader.loadAd(builder.build())
                            }

                            // A new ad, native or banner, replaces the banner shown before it.
                            adManagerAdView?.let {
                                // The banner is detached before it is destroyed, so a destroyed
                                // view is never left in the layout.
                                removeView(it)
                                it.destroy()
                            }
                            adManagerAdView = null

                            // ad is typed Any, so these type checks pick the branch. A native ad
                            // reuses the existing view and makes it visible again after a banner
                            // hid it.
                            if (ad is NativeAd) {
                                nativeAdView.apply {
                                    visibility = View.VISIBLE
                                    // The native ad shown before this one is destroyed as it is replaced.
                                    nativeAd?.destroy()
                                    nativeAd = ad
                                    basicNativeAdView()?.renderNativeAd(ad)
                                }
                            }

                            if (ad is AdManagerAdView) {
                                adManagerAdView = ad
                                // This sets the id of the container itself, not of the banner.
                                id = R.id.banner_ad_view
                                nativeAdView.visibility = View.GONE
                                // The padding is applied to the container around the banner, using
                                // values converted from dp to pixels.
                                setPadding(0, Utils.dpToPx(24), 0, Utils.dpToPx(20))
                                addView(ad)
                            }

                        }
                    } catch (e: Throwable) {
                        // Cancellation comes from leaving the RESUMED state and is only logged at
                        // debug level. Any other error is reported through Sentry.
                        when (e) {
                            is CancellationException -> Log.d("NativeOrBannerAdView", "Cancelling ad $unitId at pos $pos")
                            else -> SentryLogcatAdapter.e("NativeOrBannerAdView", "Error loading ad $unitId at pos $pos", e)
                        }
                    }
                }
            } finally {
                Log.d("NativeOrBannerAdView", "Destroying ad $unitId at pos $pos")
                // Runs once, when the launched coroutine finishes. The native view and any current
                // banner are destroyed, but the banner is not removed from the layout here.
                nativeAdView.destroy()
                adManagerAdView?.destroy()
            }
        }
    }

    /**
     * Has no effect unless the ad is paused. The loop resumes loading at its next wake-up rather
     * than immediately.
     */
    fun resumeAd() {
        if (isPaused) {
            Log.d("NativeOrBannerAdView", "Resuming ad $unitId at pos $pos")
            isPaused = false
        }
    }

    /**
     * Has no effect if the ad is already paused. A load that is already in flight still completes
     * and is shown.
     */
    fun pauseAd() {
        if (!isPaused) {
            Log.d("NativeOrBannerAdView", "Pausing ad $unitId at pos $pos")
            isPaused = true
        }
    }

}
