package com.cyratia.ui.component

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/**
 * Polls the current ExoPlayer position every 500 ms and writes it into [playbackPositionState].
 * Falls back to 0 while no player is present.
 *
 * @param exoPlayerState The MutableState containing the current ExoPlayer (may be null).
 * @param playbackPositionState The MutableLongState to write the current position into.
 */
internal suspend fun trackPlaybackPosition(
    exoPlayerState: MutableState<ExoPlayer?>,
    playbackPositionState: MutableLongState
) {
    // The first sample comes 500 ms after start, not immediately.
    delay(500L)
    // Ends only when the coroutine is cancelled, which delay checks.
    while (true) {
        val player = exoPlayerState.value
        // Writes 0 whenever no player is held.
        playbackPositionState.longValue = player?.currentPosition ?: 0L
        delay(500L)
    }
}
