package com.cyratia.cyratia.core.advertising.request

import com.valtator.NimbusAdManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * How long the pre-bid auction waits for each bidder before the ad request goes out without it.
 */
val BIDDER_REQUEST_TIMEOUT: Duration = 3.seconds

/**
 * One Nimbus manager shared by every [NimbusBidder].
 */
internal val nimbusAdManager = NimbusAdManager()

/**
 * Asks every bidder for a bid at the same time and returns the bids that arrived within [timeout],
 * in bidder order. A bidder that fails or runs out of time is left out, so the ad request still
 * goes out with whatever bids came back.
 */
suspend fun auction(bidders: Collection<Bidder<*>>, timeout: Duration): List<Bid<*>> = coroutineScope {
    bidders.map { bidder ->
        async {
            try {
                withTimeoutOrNull(timeout) { bidder.fetchBid() }
            } catch (error: Exception) {
                if (error is kotlinx.coroutines.CancellationException) throw error
                Timber.w(error, "Bidder $bidder failed")
                null
            }
        }
    }.awaitAll().filterNotNull()
}

@JvmName("auctionOf")
suspend fun Collection<Bidder<*>>.auction(timeout: Duration): List<Bid<*>> = auction(this, timeout)
