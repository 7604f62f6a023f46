/*
 * Applies player state to an inflated video player binding. It attaches the ExoPlayer held in a
 * state holder to the PlayerView, registers that view with the optional MuxStats instance, and
 * hides the settings, previous, next, rewind and fast-forward controls. Both players are read from
 * their MutableState holders on each invocation, not at construction.
 */
package com.cyratia.ui.component

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
import com.cyratia.ui.databinding.VideoPlayerBinding

private class VideoPlayerFullyReleasingBindingUpdate(
    private val exoPlayerDelegate: MutableState<ExoPlayer>,
    private val muxStatsDelegate: MutableState<MuxStatsSdkMedia3<ExoPlayer>?>
) : Function1<VideoPlayerBinding, Unit> {
    override fun invoke(binding: VideoPlayerBinding) {
        Log.d(VideoPlayer.LOG_TAG, "AndroidViewBinding.update() - Setting ExoPlayer on PlayerView.")
        // Reading .value at update time means that when the holder is given a new ExoPlayer, the
        // next update attaches that instance.
        binding.videoPlayerPlayerView.player = exoPlayerDelegate.value

        Log.d(VideoPlayer.LOG_TAG, "AndroidViewBinding.update() - Setting PlayerView on MuxStats.")
        // When the holder contains null, ?. skips this call and the view is not reported to
        // MuxStats.
        muxStatsDelegate.value?.setPlayerView(binding.videoPlayerPlayerView)

        // Hide the buttons we do not need.
        binding.videoPlayerPlayerView.findViewById<ImageButton>(androidx.media3.ui.R.id.exo_settings).visibility = View.GONE
        binding.videoPlayerPlayerView.findViewById<ImageButton>(androidx.media3.ui.R.id.exo_prev)
            .apply {
                visibility = View.GONE
            }

        binding.videoPlayerPlayerView.findViewById<ImageButton>(androidx.media3.ui.R.id.exo_next)
            .apply {
                visibility = View.GONE
            }

        binding.videoPlayerPlayerView.findViewById<Button>(androidx.media3.ui.R.id.exo_rew_with_amount)
            .apply {
                visibility = View.GONE
            }

        binding.videoPlayerPlayerView.findViewById<Button>(androidx.media3.ui.R.id.exo_ffwd_with_amount)
            .apply {
                visibility = View.GONE
            }
    }
}
