/*
 * Shows a medium-rectangle Google Ad Manager banner inside a card and reloads it on a timer while
 * the lifecycle owner is resumed. startAd runs the loop: after each delay it builds a fresh
 * request, optionally adds Amazon and Nimbus bids, and loads it into the single AdManagerAdView.
 * The ad listener shows the card on load and hides it on failure. pauseAd and resumeAd flip a flag
 * that the loop reads, so a paused card skips loads without stopping its timer. The ad view is
 * destroyed once the loop ends for good.
 */
package com.cyratia.cyratia.core.advertising.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.bannerPriceMapping
import com.cyratia.cyratia.core.utils.setMargins
import com.cyratia.cyratia.databinding.MediumRectangleAdCardViewBinding
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Only the constructor with ad parameters exists, so this view can be created from code but not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class MediumRectangleAdCardView(
    context: Context,
    val unitId: String,
    val pos: String,
    private val sizes: List<AdSize>,
    override val adRefreshInterval: Int,
    val contentUrl: String?,
    val targetingParams: Map<String, String>,
    val ppid: String?
) : FrameLayout(context), AdView {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * FrameLayout.
     */
    private val binding: MediumRectangleAdCardViewBinding =
        MediumRectangleAdCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created once per card and reused for every refresh; its listener drives the card's
     * visibility.
     */
    internal val adManagerAdView = AdManagerAdView(context).apply {
        adUnitId = unitId
        setAdSizes(*sizes.toTypedArray())
        adListener = object : AdListener() {
            // Hides the placeholder once the loaded ad has grown in height.
            private val hidePlaceholderLayoutListener =
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Acts only on the first growth in height while the placeholder is
                        // showing, for example oldBottom 0 to bottom 250. It then unregisters
                        // itself so later layout passes do nothing.
                        if (binding.placeholder.visibility == VISIBLE) {
                            if (bottom > oldBottom) {
                                binding.placeholder.visibility = GONE
                                this@apply.removeOnLayoutChangeListener(this)
                            }
                        }
                    }
                }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("MediumRectangleAdCardView", "Ad loaded successfully $unitId")
                this@MediumRectangleAdCardView.visibility = VISIBLE
                binding.adContainer.visibility = VISIBLE
                // Registered on the ad view, the same view that the layout listener later removes
                // itself from.
                addOnLayoutChangeListener(hidePlaceholderLayoutListener)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Log.d("MediumRectangleAdCardView", "Ad failed to load: $error")
                // Margins default to 0 when the layout params carry none. The top margin is
                // cleared while left, right and bottom are kept, and then the card is hidden.
                val margins = (layoutParams as? ViewGroup.MarginLayoutParams)
                val left = margins?.leftMargin ?: 0
                val right = margins?.rightMargin ?: 0
                val bottom = margins?.bottomMargin ?: 0
                this@MediumRectangleAdCardView.setMargins(left, 0, right, bottom)
                this@MediumRectangleAdCardView.visibility = GONE
            }
        }
    }

    /**
     * One manager per card, passed to every Nimbus bid this card makes.
     */
    internal val nimbusAdManager = NimbusAdManager()

    init {
        // Attached only once, at construction. Refreshes reload the same view rather than
        // replacing it.
        binding.adContainer.addView(adManagerAdView)
    }

    internal fun createAmazonRequest(): DTBAdRequest {

        val adNetworkInfo = DTBAdNetworkInfo(ApsAdNetwork.NIMBUS)
        val request = DTBAdRequest(adNetworkInfo)

        // Only sizes with positive dimensions are requested
        request.setSizes(*sizes.filter { it.width > 0 && it.height > 0 }.map {
            DTBAdSize(it.width, it.height, "YOUR_APS_SLOT_UUID")
        }.toTypedArray())

        // Every targeting pair is copied as a custom target, matching the pairs given to the Ad
        // Manager builder.
        targetingParams.forEach { (key, value) ->
            request.putCustomTarget(key, value)
        }

        return request
    }

    internal fun createNimbusRequest(): NimbusRequest {
        // Always asks for the 300x250 banner format, whatever sizes the card was given.
        return NimbusRequest.forBannerAd(unitId, Format.BANNER_300_250)
    }

    override fun LifecycleOwner.startAd(bidders: List<AdBidder>) {
        lifecycleScope.launch {
            // Each start clears any earlier pause.
            isPaused = false
            // Declared outside repeatOnLifecycle, so the last refresh time survives leaving and
            // re-entering RESUMED. It starts at 0 and each delayAutoRefresh result feeds the next
            // call.
            var lastRefreshTime = 0L
            try {
                // The block starts each time the owner reaches RESUMED and is cancelled when it
                // drops below. This call returns only when the owner is destroyed or the scope is
                // cancelled.
                this@startAd.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    Log.d("MediumRectangleAdCardView", "Starting ad $unitId at pos $pos")
                    try {
                        while (isActive) {
                            lastRefreshTime = delayAutoRefresh(lastRefreshTime)
                            // The delay has already run and lastRefreshTime is updated, so a
                            // paused card keeps its timing but loads nothing.
                            if (isPaused) {
                                Log.d("MediumRectangleAdCardView", "Skipping refresh for paused ad $unitId at pos $pos")
                                continue
                            }
                            Log.d("MediumRectangleAdCardView", "Refreshing ad $unitId at pos $pos")
                            // A new builder is made for each refresh, so bids from an earlier
                            // round are never reused.
                            val builder = AdManagerAdRequestFactory.createBuilder(
                                contentUrl,
                                targetingParams,
                                ppid = ppid,
                            )

                            // Bidders are added only when listed. With an empty list, a plain Ad
                            // Manager request is loaded.
                            if (bidders.contains(AdBidder.Amazon)) {
                                val amazonRequest = createAmazonRequest()
                                AdManagerAdRequestFactory.withAmazon(
                                    builder,
                                    amazonRequest
                                )
                            }

                            if (bidders.contains(AdBidder.Nimbus)) {
                                val nimbusRequest = createNimbusRequest()
                                AdManagerAdRequestFactory.withNimbus(
                                    builder,
                                    context,
                                    nimbusAdManager,
                                    nimbusRequest,
                                    bannerPriceMapping,
                                    true
                                )
                            }

                            Log.d("MediumRectangleAdCardView", "Loading ad $unitId at pos $pos")
                            adManagerAdView.loadAd(builder.build())
                        }
                    } catch (e: Throwable) {
                        // Cancellation from leaving RESUMED is only logged. Any other error goes
                        // to Sentry and ends this loop until the next resume.
                        if (e is CancellationException) {
                            Log.d(
                                "MediumRectangleAdCardView",
                                "Cancelling ad $unitId at pos $pos"
                            )
                        } else {
                            SentryLogcatAdapter.e("MediumRectangleAdCardView", "Error loading ad $unitId at pos $pos", e)
                        }
                    }
                }
            } finally {
                Log.d("MediumRectangleAdCardView", "Destroying ad $unitId at pos $pos")
                // Runs when the whole launched coroutine ends, not on each pause of the lifecycle.
                adManagerAdView.destroy()
            }
        }
    }

    /**
     * Read by the refresh loop on every tick and written by pauseAd, resumeAd and startAd.
     */
    private var isPaused = false

    /**
     * Does nothing if not paused, so repeated calls are harmless and log only on a change.
     */
    fun resumeAd() {
        if (isPaused) {
            Log.d("MediumRectangleAdCardView", "Resuming ad $unitId at pos $pos")
            isPaused = false
        }
    }

    /**
     * Leaves the refresh timer running; only the loads are skipped until resumeAd.
     */
    fun pauseAd() {
        if (!isPaused) {
            Log.d("MediumRectangleAdCardView", "Pausing ad $unitId at pos $pos")
            isPaused = true
        }
    }
}
