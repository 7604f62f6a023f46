// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): an ad request and the interceptors that may change it.
package com.valtator.request

import com.valtator.NimbusError
import com.valtator.openrtb.request.Banner
import com.valtator.openrtb.request.BidRequest
import com.valtator.openrtb.request.Format
import com.valtator.openrtb.request.Impression
import com.valtator.openrtb.request.Video
import com.valtator.request.internal.AdUnitType
import com.valtator.request.internal.AsyncInterceptor

public class NimbusRequest(
    @JvmField public val position: String,
    @JvmField public val adUnitType: AdUnitType,
    @JvmField public val request: BidRequest,
) {
    @JvmField
    public val interceptors: MutableSet<AsyncInterceptor> = LinkedHashSet(RequestManager.interceptors)

    public companion object {
        @JvmStatic
        public fun forBannerAd(position: String, format: Format): NimbusRequest = NimbusRequest(
            position, AdUnitType.Inline,
            BidRequest(arrayOf(Impression(banner = Banner(format.w, format.h, arrayOf(format)), ext = Impression.Extension(position)))),
        )

        @JvmStatic
        @JvmOverloads
        public fun forInterstitialAd(position: String, screenOrientation: Int = 0): NimbusRequest {
            val format = if (screenOrientation == 2) Format.INTERSTITIAL_LAND else Format.INTERSTITIAL_PORT
            return NimbusRequest(
                position, AdUnitType.Interstitial,
                BidRequest(arrayOf(Impression(
                    banner = Banner(format.w, format.h, arrayOf(format)),
                    video = Video(w = format.w, h = format.h),
                    instl = 1,
                    ext = Impression.Extension(position),
                ))),
            )
        }
    }
}

/** A winning bid as the auction returns it. */
public class NimbusResponse(
    override val auctionId: String,
    private val type: String,
    private val network: String,
    private val markup: String,
    private val placementId: String?,
    private val width: Int,
    private val height: Int,
    override val isInterstitial: Boolean,
    private val renderInfo: Map<String, String> = emptyMap(),
) : com.valtator.NimbusAd {
    override fun type(): String = type
    override fun network(): String = network
    override fun markup(): String = markup
    override fun placementId(): String? = placementId
    override fun width(): Int = width
    override fun height(): Int = height
    override fun renderInfo(): Map<String, String> = renderInfo
}

/** Interceptors every new request starts with. */
public object RequestManager {
    @JvmField
    public val interceptors: MutableSet<AsyncInterceptor> = LinkedHashSet()
}

/** An Amazon bid that failed. */
public class ApsException(public val adError: com.amazon.device.ads.AdError) : Exception(adError.message)
