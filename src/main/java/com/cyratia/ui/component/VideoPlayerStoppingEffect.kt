/*
 * Acts as a disposable-effect body that loads one video. It reports the video's metadata to
 * MuxStats, sets the video's URI as the ExoPlayer media item, and ties preparation to the host
 * lifecycle. A lifecycle observer prepares the player on ON_START and stops it on ON_STOP. The
 * returned dispose handler only detaches that observer.
 */
package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3

private class VideoPlayerStoppingEffect(
    private val videoInformation: VideoPlayer.VideoInformation,
    private val muxStats: MuxStatsSdkMedia3<ExoPlayer>,
    private val exoPlayer: ExoPlayer,
    private val lifecycleOwner: LifecycleOwner
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - Calling MuxStats.videoChange().")
        val customerVideoData = VideoPlayer.createCustomerVideoData(videoInformation)
        muxStats.videoChange(customerVideoData)

        Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - Setting ExoPlayer MediaItem.")
        // setMediaItem alone does not start loading. Loading begins once prepare() runs on
        // ON_START.
        val mediaItem = MediaItem.fromUri(videoInformation.videoUri)
        exoPlayer.setMediaItem(mediaItem)

        // Define a lifecycle observer to call prepare() and stop() accordingly.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // addObserver replays missed events up to the owner's current state. If the owner
                // is already started, ON_START arrives at once and prepare() runs immediately.
                Lifecycle.Event.ON_START -> {
                    Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Calling ExoPlayer.prepare()")
                    exoPlayer.prepare()
                }

                // stop() keeps the media item, so a later ON_START can prepare it again without
                // setting it anew.
                Lifecycle.Event.ON_STOP -> {
                    Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_STOP - Calling ExoPlayer.stop().")
                    exoPlayer.stop()
                }
                else -> Unit // Do nothing.
            }
        }

        // Add the observer to the lifecycle owner.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Removing the observer on dispose stops later lifecycle events from preparing or stopping
        // this player after the effect ends.
        return disposableEffectScope.onDispose {
            // When disposing, remove the observer.
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
