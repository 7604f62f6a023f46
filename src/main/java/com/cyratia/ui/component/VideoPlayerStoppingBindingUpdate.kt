/*
 * Configures the video player binding with the ExoPlayer and MuxStats instances fixed at
 * construction. It hides the settings, previous, next, rewind and fast-forward controls, attaches
 * the player to the PlayerView, and then registers that view with MuxStats. The players are plain
 * references, so each update reattaches the same two instances.
 */
package com.cyratia.ui.component

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
import com.cyratia.ui.databinding.VideoPlayerBinding

private class VideoPlayerStoppingBindingUpdate(
    private val exoPlayer: ExoPlayer,
    private val muxStats: MuxStatsSdkMedia3<ExoPlayer>,
) : Function1<VideoPlayerBinding, Unit> {
    override fun invoke(binding: VideoPlayerBinding) {
        Log.d(VideoPlayer.LOG_TAG, "AndroidView - update().")
        // Inside this apply block the receiver is the PlayerView, so the bare findViewById, player
        // and this below all refer to it.
        binding.videoPlayerPlayerView.apply {
            // Hide the buttons we do not need.
            findViewById<ImageButton>(androidx.media3.ui.R.id.exo_settings).visibility = View.GONE
            findViewById<ImageButton>(androidx.media3.ui.R.id.exo_prev)
                .apply {
                    visibility = View.GONE
                }

            findViewById<ImageButton>(androidx.media3.ui.R.id.exo_next)
                .apply {
                    visibility = View.GONE
                }

            findViewById<Button>(androidx.media3.ui.R.id.exo_rew_with_amount)
                .apply {
                    visibility = View.GONE
                }

            findViewById<Button>(androidx.media3.ui.R.id.exo_ffwd_with_amount)
                .apply {
                    visibility = View.GONE
                }

            Log.d(VideoPlayer.LOG_TAG, "Setting ExoPlayer on PlayerView.")
            player = exoPlayer

            Log.d(VideoPlayer.LOG_TAG, "Setting view on MuxStats.")
            muxStats.setPlayerView(this)
        }
    }
}
