package com.cyratia.ui.component

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
import com.cyratia.ui.component.VideoPlayer.VideoInformation

/**
 * DisposableEffect body of VideoPlayerFullyReleasing.
 * Registers the PlayerLifecycleObserver and cleans up on dispose.
 *
 * @param lifecycleOwner The LifecycleOwner the observer is registered with.
 * @param context Context forwarded to PlayerLifecycleObserver.
 * @param latestOnPlayer State holding the latest onPlayer lambda.
 * @param videoInformation Data for MediaItem and MuxStats setup.
 * @param muxStatsState MutableState for the MuxStats instance.
 * @param isPlayingState MutableState for the playing flag.
 * @param playbackPositionState MutableLongState for current position.
 * @param exoPlayerState MutableState for the ExoPlayer instance.
 */
internal class VideoPlayerReleaseEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val latestOnPlayer: State<(Player) -> Unit>,
    private val videoInformation: VideoInformation,
    private val muxStatsState: MutableState<MuxStatsSdkMedia3<ExoPlayer>?>,
    private val isPlayingState: MutableState<Boolean>,
    private val playbackPositionState: MutableLongState,
    private val exoPlayerState: MutableState<ExoPlayer?>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // A new observer for each invocation, bound to this videoInformation and these states.
        val observer = PlayerLifecycleObserver(
            context = context,
            latestOnPlayer = latestOnPlayer,
            videoInformation = videoInformation,
            muxStatsState = muxStatsState,
            isPlayingState = isPlayingState,
            playbackPositionState = playbackPositionState,
            exoPlayerState = exoPlayerState
        )
        // Adding to a lifecycle already at STARTED replays ON_CREATE and ON_START, so the player
        // is created right away.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removes this exact observer and releases whatever player and MuxStats the states hold at
        // dispose time.
        return ReleaseOnDispose(
            lifecycleOwner = lifecycleOwner,
            observer = observer,
            exoPlayerState = exoPlayerState,
            muxStatsState = muxStatsState
        )
    }
}
