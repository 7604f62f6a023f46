package com.cyratia.cyratia.core.advertising.interstitial

import android.app.Activity
import android.content.Context
import com.valtator.google.DynamicPriceRenderer
import com.valtator.lineitem.GoogleDynamicPrice
import com.valtator.request.NimbusResponse
import com.amazon.aps.ads.ApsAd
import com.amazon.device.ads.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.admanager.AppEventListener
import com.cyratia.cyratia.core.advertising.AdBidder
import com.cyratia.cyratia.core.advertising.interstitialBidders
import com.cyratia.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.core.advertising.request.BIDDER_REQUEST_TIMEOUT
import com.cyratia.cyratia.core.advertising.request.auction
import com.cyratia.cyratia.core.advertising.request.interstitialPriceMapping
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class InterstitialAd(
    private val context: Context,
    private val appPrefs: AppPrefs,
    private val snoozeMinutes: Int,
    private val unitId: String,
    private val targetingParams: Map<String, String>,
    private val ppid: String?,
) {
    private var onCloseCallback: (() -> Unit)? = null

    var ad: AdManagerInterstitialAd? = null
        private set

    fun preload(
        coroutineScope: CoroutineScope,
        bidders: List<AdBidder>
    ) {
        // Runs on Main so the load and its callbacks start from the main thread; only the bidder
        // auction is moved to IO.
        coroutineScope.launch(Dispatchers.Main) {
            Timber.d("Preloading interstitial ad")

            // Pre-bids
            val bids =
                async(Dispatchers.IO) {
                    bidders.interstitialBidders(
                        unitId,
                        targetingParams
                    ).auction(BIDDER_REQUEST_TIMEOUT)
                }

            /*
             * Create an ad request object from a builder and load it via the standard Google APIs
             */
            val adBuilder = AdManagerAdRequestFactory.createBuilder(
                targetingParams = targetingParams,
                ppid = ppid
            )
            // The request is built only after every bid returns, so loading waits for the auction,
            // up to BIDDER_REQUEST_TIMEOUT.
            bids.await().forEach {
                when (val bid = it.response) {
                    /*
                     * GoogleDynamicPrice.applyDynamicPrice will apply the dynamic price to the AdManagerAdRequest.Builder
                     * It will also convert the price into a bin range so it can be rendered via a Google line item
                     */
                    is NimbusResponse -> {
                        GoogleDynamicPrice.applyDynamicPrice(bid, adBuilder, interstitialPriceMapping)
                        /*
                         * Add the winning line item rendering key for the dynamic renderer
                         */
                        adBuilder.addCustomTargeting("na_render", bid.type())
                    }

                    /*
                     * On APS success, we want to append the appropriate key values to the AdManagerAdRequest.Builder
                     */
                    is ApsAd -> if (bid.adCount > 0) {
                        // Only the first ad's type picks video or display keys. Video values are
                        // wrapped into one-item lists so both branches give list values for
                        // addCustomTargeting.
                        val params = when (bid.dtbAds.first().dtbAdType) {
                            AdType.VIDEO -> bid.defaultVideoAdsRequestCustomParams.mapValues { listOf(it.value) }
                            else -> bid.defaultDisplayAdsRequestCustomParams
                        }
                        params.forEach { (key, value) ->
                            adBuilder.addCustomTargeting(key, value)
                        }
                    }
                }
            }

            Timber.d("Loading interstitial ad $unitId")
            AdManagerInterstitialAd.load(context, unitId, adBuilder.build(), object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    // The ad reference stays null until an ad is loaded.
                    Timber.d("Interstitial ad loaded $unitId")
                    // Callbacks are attached before the ad is published, so any shown ad already
                    // records dismissal.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Timber.d("Interstitial ad dismissed $unitId")
                            // Set the time in in our app preferences
                            appPrefs.lastInterstitialMs = DateTime.now().millis
                            // A shown ad is single-use, so it is released once dismissed.
                            ad = null

                            onCloseCallback?.invoke()
                            // Cleared so a later dismissal cannot run an earlier caller's callback
                            // twice.
                            onCloseCallback = null
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            onCloseCallback?.invoke()
                            onCloseCallback = null
                        }
                    }

                    interstitialAd.appEventListener = AppEventListener { name, info ->
                        // This method forwards all events to the renderer.
                        DynamicPriceRenderer.handleEventForNimbus(interstitialAd, name, info)
                    }

                    // Assigned last. Until then canDisplay is false and show only calls onClosed.
                    ad = interstitialAd
                }
            })
        }
    }

    /**
     * Show the interstitial based on the following logic.
     *  (1) An [activity] is given
     *  (2) The [validConditional] returns true
     *  (3) Ad is set and hasn't been snoozed
     */
    fun show(
        activity: Activity?,
        validConditional: () -> Boolean = { true },
        onDisplay: () -> Unit = {},
        onClosed: () -> Unit = {},
    ) {
        // Every early exit still calls onClosed, so callers continue their flow whether or not an
        // ad appears.
        if (activity == null) {
            onClosed()
            return
        }

        // Check the conditional
        if (!validConditional()) {
            onClosed()
            return
        }

        if (!canDisplay()) {
            onClosed()
            return
        }

        Timber.d("Showing interstitial ad $unitId")
        onDisplay()

        // Stored before showing so the dismissal callback can hand control back to this caller.
        onCloseCallback = onClosed
        ad?.show(activity)
    }


    private fun canDisplay(): Boolean {
        if (ad == null) return false

        val lastInterstitial = DateTime(appPrefs.lastInterstitialMs)
        // With snoozeMinutes = 5, a close 4 minutes ago gives false and one 6 minutes ago gives
        // true. Exactly 5 minutes is not after, so it also gives false.
        return DateTime.now().minusMinutes(snoozeMinutes).isAfter(lastInterstitial)
    }
}
