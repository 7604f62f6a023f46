package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.internal.Component
import com.valtator.internal.Logger
import com.valtator.request.internal.RenderType
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView

/**
 * Plugin to load Vungle ads
 * Renders banner, Native, rewarded video and interstitial video using the VungleRenderer
 */
public object VungleRenderer : Renderer, Renderer.Blocking {
    public interface Delegate {
        /**
         * @param container the parent ViewGroup that is about to render the Native Ad
         * @param nativeAd the Vungle Native ad that is ready
         * @return view to render for this NativeAd
         */
        public fun customViewForRendering(container: ViewGroup, nativeAd: NativeAd): View?
    }

    /**
     * Delegate to handle Vungle content overrides
     */
    @JvmField
    public var delegate: Delegate? = null

    internal const val VUNGLE = "vungle"

    public class Factory : Component {
        override fun install() {
            // The same object is registered as both the blocking and the inline renderer under the
            // "vungle" key.
            Renderer.BLOCKING[VUNGLE] = VungleRenderer
            Renderer.INLINE[VUNGLE] = VungleRenderer
        }
    }

    /**
     * The render function for Vungle Interstitial and rewarded ads
     * @param ad the parsed [NimbusAd] from NimbusResponse
     * @param context [Context] for rendering the Ad
     * @return An [AdController] to control the [NimbusAd]
     */
    override fun render(ad: NimbusAd, context: Context): AdController? = runCatching {
        // The value is true only for the text "true" in any letter case; a missing key gives
        // false.
        val isRewarded = ad.renderInfo()["is_rewarded"].toBoolean()

        // Rewarded takes precedence over the ad type, and any unknown type falls back to Static.
        val type = when {
            isRewarded -> RenderType.Rewarded
            ad.type() == "static" -> RenderType.Static
            ad.type() == "video" -> RenderType.Video
            ad.type() == "native" -> RenderType.Native
            else -> RenderType.Static
        }

        // Only Rewarded gets a RewardedAd; static, video and native all load as an InterstitialAd.
        val baseAd: BaseFullscreenAd = when (type) {
            // A null placement id throws here, which is caught below, logged as a warning, and
            // makes render return null.
            RenderType.Rewarded -> RewardedAd(context, requireNotNull(ad.placementId()))
            else -> InterstitialAd(context, requireNotNull(ad.placementId()))
        }

        VungleFullScreenAdController(ad, baseAd, ad.markup())
    }.onFailure {
        Logger.log(Log.WARN, "Error loading Vungle Ad: ${it.localizedMessage}")
    }.getOrNull()

    /**
     * The render function for Vungle Banner  and Native ads
     * @param ad the parsed [NimbusAd] from NimbusResponse
     * @param container [ViewGroup] for rendering the Ad
     * @param listener A [Renderer.Listener] to be notified of events regarding this [NimbusAd]
     */
    override fun <T> render(ad: NimbusAd, container: ViewGroup, listener: T) where
        T : Renderer.Listener,
        T : NimbusError.Listener {

        // Failures here are reported through listener.onError instead of being thrown to the
        // caller.
        runCatching {
            val isRewarded = ad.renderInfo()["is_rewarded"].toBoolean()
            val type = when {
                isRewarded -> RenderType.Rewarded
                ad.type() == "static" -> RenderType.Static
                ad.type() == "video" -> RenderType.Video
                ad.type() == "native" -> RenderType.Native
                else -> RenderType.Static
            }

            // Every type except Native, including rewarded and video, takes the banner path.
            when (type) {
                RenderType.Native -> NativeAd(container.context, requireNotNull(ad.placementId())).apply {
                    val adController = VungleNativeAdController(ad, VungleNativeAdController.ViewBinder {
                        nativeViewBinder(container, this)
                    })
                    // The listener is set before load so load callbacks reach the controller.
                    adListener = adController
                    // The controller is handed out before load starts, so load results arrive
                    // through the controller's events.
                    listener.onAdRendered(adController)
                    load(ad.getMarkupOrNull())
                }

                else -> {
                    val adController = VungleBannerView(
                        container.context,
                        requireNotNull(ad.placementId()),
                        ad.getAdSize(),
                    ).let { bannerView ->
                        val adController = VungleBannerAdController(ad, container, bannerView)
                        // The banner view is attached to the container before it loads.
                        container.addView(bannerView)
                        listener.onAdRendered(adController)
                        bannerView.load(ad.getMarkupOrNull())
                        return@let adController
                    }
                    adController
                }
            }
        }.onFailure {
            listener.onError(renderError(ad.placementId(), it))
        }
    }

    @VisibleForTesting
    internal fun renderError(
        placement: String?,
        exception: Throwable,
    ): NimbusError = NimbusError(
        NimbusError.ErrorType.RENDERER_ERROR,
        "Error loading Vungle Ad $placement",
        exception,
    )

    /**
     * Blank markup becomes null, so load never receives an empty or whitespace string.
     */
    internal fun NimbusAd.getMarkupOrNull(): String? = markup().takeIf(String::isNotBlank)

    /**
     * Height decides the size first. For example, 300x250 gives MREC and 728x90 gives
     * BANNER_LEADERBOARD whatever the width, while 320x50 gives BANNER and 300x50 gives
     * BANNER_SHORT.
     */
    internal fun NimbusAd.getAdSize(): VungleAdSize = when (height()) {
        250 -> VungleAdSize.MREC
        90 -> VungleAdSize.BANNER_LEADERBOARD
        50 -> when (width()) {
            320 -> VungleAdSize.BANNER
            300 -> VungleAdSize.BANNER_SHORT
            else -> VungleAdSize.getAdSizeWithWidthAndHeight(width(), height())
        }

        else -> VungleAdSize.getAdSizeWithWidthAndHeight(width(), height())
    }
}
