/*
 * Renders VAST video ads into a caller's container. install registers the renderer under the
 * "vast" inline key, hands its MIME types to Nimbus and subscribes the player provider to the
 * application's component callbacks when it implements them. render parses the markup, gathers the
 * media files of all the inline ad's creatives and, if there are any, builds a TextureView player
 * inside a NimbusAdView with a VastAdController over both. It attaches the view, reports the
 * controller to the listener and only then loads the ad; any throwable becomes a renderer error on
 * the listener.
 */
package com.valtator.render

import android.content.ComponentCallbacks2
import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer

import com.valtator.Nimbus
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.internal.Component
import com.valtator.internal.application
import com.valtator.util.getEstimatedBandwidth

public class VastRenderer(
    public val playerProvider: PlayerProvider = VastExoPlayerProvider,
    /**
     * Override the default Nimbus request video content types.
     *
     * ```kotlin
     * VastRenderer(requestMimeTypes = arrayOf("application/javascript", "video/mp4", ...))
     * ```
     */
    public val requestMimeTypes: Array<String> = arrayOf(
        "application/x-mpegURL",
        "video/mp4",
        "video/3gpp",
        "video/avc",
        "video/x-flv",
    ),
) : Renderer, Component {
    override fun install() {
        Renderer.INLINE["vast"] = this
        // The renderer's array replaces Nimbus.videoMimeTypes outright rather than merging with
        // it.
        Nimbus.videoMimeTypes = requestMimeTypes
        if (playerProvider is ComponentCallbacks2) application.registerComponentCallbacks(playerProvider)
    }

    public override fun <T> render(
        ad: NimbusAd,
        container: ViewGroup,
        listener: T,
    ) where T : Renderer.Listener, T : NimbusError.Listener {
        try {
            // Bandwidth is read from the container's context before parsing and passed to the
            // player.
            val bandwidth = container.context.getEstimatedBandwidth()
            val vast = parseVast(ad.markup())

            // A null anywhere in the chain yields an empty list, and creatives with null or empty
            // media are skipped; for creatives with media [a, b], null and [c] the result is [a,
            // b, c].
            val mediaFiles = vast.ad?.inlineAd?.creatives?.creatives?.asSequence()
                ?.filter { it.media?.isNotEmpty() ?: false }?.flatMap { (it.media ?: emptyList()).asSequence() }?.toList()
                ?: emptyList()

            // If there are no MediaFiles
            if (mediaFiles.isEmpty()) {
                // Returns before any view is built, so the container is left untouched when there
                // is no media.
                listener.onError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "Invalid VAST markup", null))
                vast.fireError(VastError.xmlParsingError)
                return
            }

            val videoContainer = NimbusAdView(container.context)

            val renderedVideo = VastExoPlayerVideoPlayer(
                ad.auctionId,
                TextureView(container.context),
                playerProvider,
                vast,
                bandwidth,
            )

            // Index 0 puts the video surface beneath any other children of videoContainer.
            videoContainer.addView(
                renderedVideo.textureView,
                0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )

            val adController = VastAdController(ad, videoContainer, renderedVideo, vast, ad.isInterstitial)
            videoContainer.adController = adController
            // showMuteButton is read at render time, so changing it only affects ads rendered
            // afterwards; by default the button is hidden.
            if (!showMuteButton) adController.muteButton.visibility = View.GONE

            container.addView(
                videoContainer,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )

            // The listener gets the controller before loadAd runs.
            listener.onAdRendered(adController)

            renderedVideo.loadAd(vast)
        } catch (t: Throwable) {
            // Parse failures from parseVast land here too, with the throwable kept as the error's
            // cause.
            listener.onError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "Error loading VAST media", t))
        }
    }

    public interface PlayerProvider {
        public fun acquirePlayer(context: Context): ExoPlayer
        public fun offerPlayer(player: ExoPlayer)
        public fun createPlayer(context: Context): ExoPlayer
        public fun cacheVideo(url: String)
    }

    public companion object {
        /**
         * JvmStatic gives Java callers a static getter and setter on VastRenderer itself.
         */
        @JvmStatic
        public var showMuteButton: Boolean = false
    }
}
