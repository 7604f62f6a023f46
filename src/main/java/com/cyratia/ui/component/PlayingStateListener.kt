package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

/**
 * Player listener added in PlayerLifecycleObserver.
 * Sets [isPlayingState] based on whether the ExoPlayer is playing.
 *
 * @param isPlayingState The MutableState to write playing state into.
 */
internal class PlayingStateListener(
    private val isPlayingState: MutableState<Boolean>
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        Log.d(VideoPlayer.LOG_TAG, "onIsPlayingChanged() - Setting isPlayingVideo to $isPlaying.")
        // Read back on the next ON_START as playWhenReady, so a recreated player resumes only if
        // this one was playing.
        isPlayingState.value = isPlaying
    }
}
