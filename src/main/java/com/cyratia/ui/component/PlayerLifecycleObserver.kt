/*
 * Builds a fresh ExoPlayer, with Mux analytics attached, each time the observed lifecycle starts,
 * and releases both when it stops. The player's playing flag, its position and the instances
 * themselves live in Compose states passed in from outside, so they outlast each player. A start
 * therefore resumes from whatever those states last held. Stop expects a start to have stored both
 * instances first.
 */
package com.cyratia.ui.component

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
import com.mux.stats.sdk.muxstats.monitorWithMuxData
import com.cyratia.ui.component.VideoPlayer.VideoInformation

/**
 * Lifecycle observer of VideoPlayerFullyReleasing.
 * Handles ExoPlayer + MuxStats creation on ON_START and release on ON_STOP.
 *
 * @param context Context for ExoPlayer and MuxStats.
 * @param latestOnPlayer State holding the latest onPlayer lambda.
 * @param videoInformation Data for MediaItem and MuxStats setup.
 * @param muxStatsState MutableState for the MuxStats instance.
 * @param isPlayingState MutableState for the playing flag.
 * @param playbackPositionState MutableLongState for current position.
 * @param exoPlayerState MutableState for the ExoPlayer instance.
 */
@Suppress("UnsafeOptInUsageError")
internal class PlayerLifecycleObserver(
    private val context: Context,
    private val latestOnPlayer: State<(Player) -> Unit>,
    private val videoInformation: VideoInformation,
    private val muxStatsState: MutableState<MuxStatsSdkMedia3<ExoPlayer>?>,
    private val isPlayingState: MutableState<Boolean>,
    private val playbackPositionState: MutableLongState,
    private val exoPlayerState: MutableState<ExoPlayer?>
) : LifecycleEventObserver {

    /**
     * Events other than ON_START and ON_STOP are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Creating new ExoPlayer instance.")
                val newPlayer = ExoPlayer.Builder(context).build()

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Creating new MuxStats instance.")
                // The monitor is stored so ON_STOP and ReleaseOnDispose can release it together
                // with the player.
                muxStatsState.value = newPlayer.monitorWithMuxData(
                    context,
                    videoInformation.analyticsInformation.muxDataSdkEnvKey,
                    VideoPlayer.createCustomerData(videoInformation, true),
                    null
                )

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Adding new ExoPlayer listener.")
                // The listener is attached before prepare() so that every later isPlaying change
                // is written into isPlayingState.
                newPlayer.addListener(PlayingStateListener(isPlayingState))

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Setting ExoPlayer MediaItem.")
                val mediaItem = MediaItem.fromUri(videoInformation.videoUri)
                newPlayer.setMediaItem(mediaItem)

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Calling ExoPlayer.prepare().")
                newPlayer.prepare()

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Setting playWhenReady to ${isPlayingState.value}")
                // This restores the prior play/pause choice from shared state. For example, a
                // player that was playing when stopped starts playing again once ready.
                newPlayer.playWhenReady = isPlayingState.value

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_START - Seeking ExoPlayer to ${playbackPositionState.longValue}")
                // The saved position survives the stop because the state outlives the player. For
                // example, a value of 12000 resumes the new player at 12 seconds.
                newPlayer.seekTo(playbackPositionState.longValue)

                // The lambda is read from State at event time, so the most recently supplied
                // onPlayer receives each new player.
                latestOnPlayer.value(newPlayer)

                // The player is published only after setup, so readers of this state see it
                // prepared and positioned.
                exoPlayerState.value = newPlayer
            }
            Lifecycle.Event.ON_STOP -> {
                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_STOP - Releasing ExoPlayer instance.")
                // The `!!` throws if no ON_START has stored an instance yet.
                exoPlayerState.value!!.release()

                Log.d(VideoPlayer.LOG_TAG, "DisposableEffect - ON_STOP - Releasing MuxStats instance.")
                muxStatsState.value!!.release()
            }
            else -> Unit
        }
    }
}
