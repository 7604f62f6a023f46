/*
 * Turns a collection of bidders into bid request builders for one ad slot. Each AdBidder becomes a
 * Bidder holding a lambda that builds either an APS request or a Nimbus request. The banner, MREC
 * and interstitial builders have the same shape and differ only in APS slot UUID, APS ad format
 * and Nimbus request setup. Targeting params reach only the Amazon requests, as custom targets,
 * while Nimbus requests use only the ad unit id.
 */
@file:JvmName("AdBidderKt")

package com.cyratia.cyratia.core.advertising

import com.valtator.openrtb.request.Format
import com.valtator.openrtb.request.Video
import com.valtator.request.NimbusRequest
import com.amazon.aps.ads.ApsAdNetworkInfo
import com.amazon.aps.ads.ApsAdRequest
import com.amazon.aps.ads.model.ApsAdFormat
import com.amazon.aps.ads.model.ApsAdNetwork
import com.cyratia.cyratia.core.advertising.request.ApsBidder
import com.cyratia.cyratia.core.advertising.request.Bidder
import com.cyratia.cyratia.core.advertising.request.NimbusBidder

fun Collection<AdBidder>.bannerBidders(
    adUnitId: String,
    targetingParams: Map<String, String>,
): Collection<Bidder<*>> {
    // The result has the input's order and size, one Bidder per entry, so duplicate bidders give
    // duplicate Bidders and an empty input gives an empty list.
    return map { bidder: AdBidder ->
        when (bidder) {
            is AdBidder.Amazon -> ApsBidder {
                ApsAdRequest(
                    AdConstants.AMAZON_STANDARD_BANNER_SLOT_UUID,
                    ApsAdFormat.BANNER,
                    ApsAdNetworkInfo(ApsAdNetwork.GOOGLE_AD_MANAGER),
                ).apply {
                    // Each key-value pair becomes an APS custom target, and an empty map adds
                    // none.
                    targetingParams.forEach { (key, value) ->
                        this.putCustomTarget(key, value)
                    }
                }
            }

            is AdBidder.Nimbus -> NimbusBidder {
                // Nimbus always gets the fixed 320x50 format, and targetingParams are not used
                // here.
                NimbusRequest.forBannerAd(adUnitId, Format.BANNER_320_50)
            }
        }
    }
}

fun Collection<AdBidder>.mrecBidders(
    adUnitId: String,
    targetingParams: Map<String, String>,
): Collection<Bidder<*>> {
    return map { bidder: AdBidder ->
        when (bidder) {
            is AdBidder.Amazon -> ApsBidder {
                ApsAdRequest(
                    AdConstants.AMAZON_AD_MANAGER_AD_SLOT_UUID,
                    ApsAdFormat.MREC,
                    ApsAdNetworkInfo(ApsAdNetwork.GOOGLE_AD_MANAGER),
                ).apply {
                    targetingParams.forEach { (key, value) ->
                        this.putCustomTarget(key, value)
                    }
                }
            }

            is AdBidder.Nimbus -> NimbusBidder {
                NimbusRequest.forBannerAd(adUnitId, Format.BANNER_300_250).apply {
                    // Indexing imp[0] needs forBannerAd to return at least one impression. The
                    // assignment replaces any video object already on it, so this 300x250 slot
                    // also carries a 30 second video cap.
                    request.imp[0].video =
                        Video(maxduration = 30, playbackmethod = byteArrayOf(6))
                }
            }
        }
    }
}

fun Collection<AdBidder>.interstitialBidders(
    adUnitId: String,
    targetingParams: Map<String, String>,
): Collection<Bidder<*>> {
    return map { bidder: AdBidder ->
        when (bidder) {
            is AdBidder.Amazon -> ApsBidder {
                ApsAdRequest(
                    AdConstants.AMAZON_INTERSTITIAL_SLOT_UUID,
                    ApsAdFormat.INTERSTITIAL,
                    ApsAdNetworkInfo(ApsAdNetwork.GOOGLE_AD_MANAGER),
                ).apply {
                    targetingParams.forEach { (key, value) ->
                        this.putCustomTarget(key, value)
                    }
                }
            }

            is AdBidder.Nimbus -> NimbusBidder {
                NimbusRequest.forInterstitialAd(adUnitId, 1).apply {
                    // Unlike the MREC path, no video object is created here. If forInterstitialAd
                    // leaves video null, the safe call skips the duration and playback settings.
                    request.imp[0].video?.apply {
                        maxduration = 30
                        playbackmethod = byteArrayOf(6)
                    }
                }
            }
        }
    }
}
