/*
 * Shows ads in a FrameLayout and refreshes them on a timer while its lifecycle owner is resumed.
 * start waits for attach, then runs a loop: wait out the refresh interval, run a bidder auction,
 * add each winning bid's targeting to an ad request, load a banner or native ad with loadAd, and
 * swap it in. refreshJob holds that loop so destroy can cancel it. removeAllAds destroys the
 * current ad views both when a new ad arrives and when the loop ends. Load failures go to onError
 * and leave the previous ad in place.
 */
package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.allViews
import com.valtator.render.AdController
import com.valtator.render.R as NimbusR
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.cyratia.R
import kotlinx.coroutines.Job
import androidx.core.view.children
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valtator.google.DynamicPriceRenderer
import com.valtator.lineitem.GoogleDynamicPrice
import com.valtator.request.NimbusResponse
import com.amazon.aps.ads.ApsAd
import com.amazon.device.ads.AdType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.BIDDER_REQUEST_TIMEOUT
import com.cyratia.cyratia.core.advertising.request.Bidder
import com.cyratia.cyratia.core.advertising.request.auction
import com.cyratia.cyratia.core.advertising.request.bannerPriceMapping
import com.cyratia.cyratia.core.utils.toMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class AdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Set by start and cancelled by destroy. Calling start again replaces the reference without
     * cancelling the earlier job.
     */
    var refreshJob: Job? = null
    /**
     * Receives load failures from the refresh loop. Does nothing by default.
     */
    var onError: (Throwable) -> Unit = {}

    /**
     * Default params are wrap-content and centered. The grey background shows until an ad covers
     * it.
     */
    init {
        layoutParams = generateDefaultLayoutParams()
        setBackgroundResource(R.color.light_grey)
    }

    /**
     * Cancelling the job also runs the loop's finally block, which calls removeAllAds a second
     * time on an already empty view.
     */
    fun destroy() {
        refreshJob?.cancel()
        refreshJob = null
        removeAllAds()
    }

    /**
     * Banner and native views are destroyed before they are detached. A banner may also carry a
     * Nimbus AdController in its tag, and that is destroyed too.
     */
    fun removeAllAds() {
        allViews.filterIsInstance<AdManagerAdView>().forEach {
            it.destroy()
            (it.getTag(NimbusR.id.controller) as? AdController)?.destroy()
        }

        allViews.filterIsInstance<NativeAdView>().forEach {
            it.destroy()
        }

        removeAllViews()
    }

    override fun generateDefaultLayoutParams() = LayoutParams(
        /* width = */ LayoutParams.WRAP_CONTENT,
        /* height = */ LayoutParams.WRAP_CONTENT,
        /* gravity = */ Gravity.CENTER,
    )
}

/**
 * While false, the key-value dump in the refresh loop is never logged.
 */
private val bidLoggingEnabled = false

/**
 * adSizes requests a banner and nativeAdOptions requests a native ad. Either or both may be given.
 * A non-positive adRefreshInterval loads one ad each time the owner enters RESUMED.
 */
fun AdView.start(
    vararg adSizes: AdSize,
    unitId: String,
    pos: String? = null,
    adRefreshInterval: Duration = 30.seconds,
    bidders: Collection<Bidder<*>> = emptyList(),
    correlator: String? = null,
    contentUrl: String? = null,
    nativeAdOptions: NativeAdOptions? = null,
    targetingParams: Map<String, String> = mapOf(),
    ppid: String?
) {
    // Wait for the ad view to attach such that we can use view.context and get lifecycle owner
    doOnAttach {
        // Throws if the attached view has no lifecycle owner, because the refresh loop needs its
        // lifecycleScope.
        val owner = it.findViewTreeLifecycleOwner() ?: throw Exception("Attached to view without lifecycle owner")
        val adDebugInfo = "ad $unitId${pos?.let { " with pos $pos" } ?: ""}"
        // The tallest size sets the minimum size in pixels. For example, with 320x50 and 300x250
        // the view keeps at least 300x250 dp worth of pixels before any ad loads.
        val maxHeightAdSize = adSizes.maxByOrNull { adSize -> adSize.height }
        maxHeightAdSize?.let { adSize ->
            it.minimumWidth = adSize.getWidthInPixels(it.context)
            it.minimumHeight = adSize.getHeightInPixels(it.context)
        }
        // Starting one interval in the past makes the first delay negative, so the first load
        // happens at once.
        var lastRequestTime = TimeSource.Monotonic.markNow() - adRefreshInterval
        refreshJob = owner.lifecycleScope.launch {
            try {
                owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    Timber.d("Starting $adDebugInfo")
                    do {
                        // Waits out only what is left of the interval. With 30 s, resuming 12 s
                        // after the last request delays 18 s. A negative value returns
                        // immediately.
                        delay(adRefreshInterval - lastRequestTime.elapsedNow())
                        // The first load skips waitUntilVisible. It is called only when an ad is
                        // already shown.
                        if (childCount != 0) {
                            waitUntilVisible()
                        }

                        lastRequestTime = TimeSource.Monotonic.markNow()

                        Timber.d("Refreshing $adDebugInfo")

                        // The auction runs on the IO dispatcher while the request builder is
                        // prepared. await then joins the two.
                        val biddersJob = async(Dispatchers.IO) {
                            auction(bidders, BIDDER_REQUEST_TIMEOUT)
                        }

                        val adRequestBuilder = AdManagerAdRequestFactory.createBuilder(
                            contentUrl,
                            targetingParams,
                            correlator,
                            ppid
                        )
                        biddersJob.await().forEach { bid ->
                            when (val response = bid.response) {
                                is NimbusResponse -> {
                                    // Nimbus bids add dynamic price targeting from
                                    // bannerPriceMapping, plus the response type under na_render.
                                    GoogleDynamicPrice.applyDynamicPrice(response, adRequestBuilder, bannerPriceMapping)
                                    adRequestBuilder.addCustomTargeting("na_render", response.type())
                                }
                                is ApsAd -> {
                                    // Only the first APS ad's type picks the params. Video params
                                    // map each key to one string, so each value is wrapped in a
                                    // one-item list to match the display params' type.
                                    if (response.adCount > 0) {
                                        val adType = response.dtbAds.first().dtbAdType
                                        val customParams: Map<String, List<String>> = when (adType) {
                                            AdType.VIDEO -> response.defaultVideoAdsRequestCustomParams.mapValues { (_, value) ->
                                                listOf(value)
                                            }
                                            else -> response.defaultDisplayAdsRequestCustomParams
                                        }
                                        customParams.forEach { (key, value) ->
                                            adRequestBuilder.addCustomTargeting(key, value)
                                        }
                                    }
                                }
                            }
                        }

                        // The auction can outlast a cancellation, so no ad is requested once the
                        // scope is inactive.
                        if (isActive) {
                            val adRequest = adRequestBuilder.build()
                            // runCatching turns a failed load from loadAd into a value, so the
                            // loop continues with the next interval.
                            val adResult = runCatching {
                                if (bidLoggingEnabled) {
                                    Timber.d("KeyValues $adDebugInfo ${adRequest.customTargeting.toMap().entries.joinToString(", ", "[", "]")}")
                                }

                                it.context.loadAd(unitId, adRequest, nativeAdOptions, *adSizes)
                            }

                            // Old ads are removed only after a new one loads. Until then the
                            // previous ad stays visible.
                            adResult.onSuccess { ad ->
                                this@start.removeAllAds()

                                when (ad) {
                                    is NativeAd -> {
                                        // The native ad is bound both to the NativeAdView and to
                                        // its BasicNativeAdView child, which shows the text and
                                        // icon.
                                        val adView = AdViewFactory.createBasicNativeAd(
                                            it.context
                                        ).apply {
                                            id = R.id.native_ad_view
                                            setNativeAd(ad)
                                            children
                                                .filterIsInstance<BasicNativeAdView>()
                                                .firstOrNull()
                                                ?.renderNativeAd(ad)
                                        }
                                        this@start.addView(adView)
                                    }

                                    is AdManagerAdView -> {
                                        ad.id = R.id.banner_ad_view
                                        addView(ad)
                                    }
                                }
                            }

                            // Load errors go to onError, and the loop goes on to the next refresh.
                            adResult.onFailure { error ->
                                onError(error)
                            }
                        }
                    } while (isActive && adRefreshInterval.isPositive())
                }
            } finally {
                // Runs when repeatOnLifecycle returns because the owner is destroyed, or when the
                // job is cancelled.
                Timber.d("Destroying $adDebugInfo")
                removeAllAds()
            }
        }
    }
}

/**
 * Suspends until the first callback. It resumes with an AdManagerAdView, a NativeAd, or an
 * exception built from the load error message. The result is typed Any because either kind of ad
 * can win.
 */
suspend fun Context.loadAd(
    adUnitId: String,
    request: AdManagerAdRequest,
    nativeAdOptions: NativeAdOptions? = null,
    vararg adSizes: AdSize
) = suspendCancellableCoroutine<Any> { continuation ->
    AdLoader.Builder(this, adUnitId).run {
        // A banner is requested only when sizes are given. Its app events go to
        // DynamicPriceRenderer so that Nimbus can render the ad.
        if (adSizes.isNotEmpty()) {
            forAdManagerAdView({ adView ->
                adView.setAppEventListener { adName, info ->
                    DynamicPriceRenderer.handleEventForNimbus(adView, adName, info)
                }
                // The isActive guard stops a second callback, or a callback after cancellation,
                // from resuming the continuation again.
                if (continuation.isActive) continuation.resume(adView)
            }, *adSizes)
        }
        // A native ad is requested only when options are given. Both kinds may be requested on one
        // loader, and the first callback wins.
        if (nativeAdOptions != null) {
            forNativeAd { nativeAd ->
                if (continuation.isActive) continuation.resume(nativeAd)
            }
            withNativeAdOptions(nativeAdOptions)
        }
        withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (continuation.isActive) {
                    continuation.resumeWithException(Exception(error.message))
                }
            }
        })
        build()
    }.loadAd(request)
}
