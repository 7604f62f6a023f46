/*
 * Plays a remote video stream inside Compose through a Media3 ExoPlayer bound into a view layout,
 * attaches a MuxStats analytics monitor, and turns player state into Play, Pause and Unpause
 * events. Render owns the poster overlay and the hasPlayed flag, and adds a listener to whichever
 * player the inner composable hands back. One inner composable builds a new player on each
 * ON_START and releases it on ON_STOP, saving position and playing state in between. The other
 * keeps one player for the whole composition, pauses it on stop and swaps its media when the video
 * changes.
 */
package com.cyratia.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.compose.AsyncImage
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
import com.mux.stats.sdk.muxstats.monitorWithMuxData
import com.cyratia.ui.R
import com.cyratia.ui.databinding.PlayerLayoutBinding
import com.cyratia.ui.theme.TSColors
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Button
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.AppTheme

/**
 * Runs the switching sample, so both VideoInformation values pass through a single Render call
 * site.
 */
@Preview(name = "VideoPlayer - Default")
@Composable
fun VideoPlayer_() = PreviewSurface {
    videoSwitchingSample()
}

object VideoPlayer {

    /**
     * The nullable simpleName is the tag for every Log call in this file.
     */
    internal val LOG_TAG = VideoPlayer::class.simpleName

    /**
     * Alpha of the black scrim laid over the poster image until the first playback.
     */
    private const val INITIAL_PLAY_BUTTON_SCRIM_ALPHA = 0.6f
    private const val INITIAL_PLAY_BUTTON_SIZE_DP = 64

    /**
     * Time in milliseconds to wait to record the current playback position while playing.
     */
    private const val RECORD_PLAYBACK_POSITION_FREQUENCY_MS = 500L

    /**
     * Values passed to Render's onInteraction: Play for the first recorded start, Unpause for
     * later starts while playing, and Pause for a paused READY or the end of playback.
     */
    enum class InteractionEvent {
        Play,
        Pause,
        Unpause
    }

    /**
     * Holds everything one playback needs. Because it is a data class it compares by value, so the
     * effects keyed on it restart only when some field actually changes.
     */
    data class VideoInformation (
        val videoUri: String,
        val imageUri: String,
        val analyticsInformation: AnalyticsInformation,
    ) {

        data class AnalyticsInformation (
            val series: String,
            val title: String,
            val userId: String,
            val muxDataSdkEnvKey: String
        )
    }

    /**
     * Copies the video URI, title and series onto the analytics video metadata. It runs at player
     * creation in the releasing path and on every video change in the stopping path.
     */
    internal fun createCustomerVideoData(videoInformation: VideoInformation): CustomerVideoData {
        Log.d(LOG_TAG, "createCustomerVideoData() - $videoInformation")
        return CustomerVideoData().apply {
            videoSourceUrl = videoInformation.videoUri
            videoTitle = videoInformation.analyticsInformation.title
            videoSeries = videoInformation.analyticsInformation.series
        }
    }

    /**
     * With includeCustomerVideoData false only the viewer ID is set, and the video metadata
     * arrives later through videoChange. The stopping path passes false; the releasing path passes
     * true because its monitor is rebuilt with each new player.
     */
    internal fun createCustomerData(
        videoInformation: VideoInformation,
        includeCustomerVideoData: Boolean
    ): CustomerData {
        Log.d(LOG_TAG, "createCustomerDataData() - $videoInformation")
        return CustomerData().apply {
            if (includeCustomerVideoData) {
                customerVideoData = createCustomerVideoData(videoInformation)
            }
            customerPlayerData = CustomerPlayerData().apply {
                viewerUserId = videoInformation.analyticsInformation.userId
            }
        }
    }

    /**
     * hasPlayed is saveable, so after recreation the poster stays hidden and later starts report
     * Unpause. currentPlayer uses plain remember and is refilled each time the inner composable
     * hands over a player.
     */
    @Composable
    fun Render(
        videoInformation: VideoInformation,
        modifier: Modifier = Modifier,
        fullyReleasePlayer: Boolean = false,
        onInteraction: (InteractionEvent) -> Unit = {},
    ) {
        Log.d(LOG_TAG, "Render()")
        var hasPlayed by rememberSaveable { mutableStateOf(false) }
        val currentPlayer = remember { mutableStateOf<Player?>(null) }
        // The TopStart Box stacks the player first and the poster overlay above it, so the overlay
        // takes taps until hasPlayed becomes true.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            /**
             * Helper wrapper adding behavior to the provided onInteraction argument.
             */
            val onPlayerCallback: (Player) -> Unit = { player ->
                currentPlayer.value = player
                player.addListener(object : Player.Listener {

                    // One listener is added to each player handed over. In the releasing path that
                    // is a fresh player on every ON_START.
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Only ENDED and READY are handled. IDLE and BUFFERING report nothing, so
                        // buffering mid-playback shows no change to the caller.
                        when (playbackState) {
                            Player.STATE_ENDED -> {
                                Log.d(LOG_TAG, "ExoPlayer playback ended")
                                onInteraction(InteractionEvent.Pause)
                            }

                            Player.STATE_READY -> {
                                // isPlaying at the moment READY arrives tells playing apart from
                                // paused. For example, a playing READY before any start reports
                                // Play and sets hasPlayed, and the next playing READY, such as
                                // after a rebuffer, reports Unpause.
                                if (player.isPlaying) {
                                    Log.d(
                                        LOG_TAG,
                                        "ExoPlayer is playing or ready to play from the current " +
                                        "playback position"
                                    )
                                    if (!hasPlayed) {
                                        onInteraction(InteractionEvent.Play)
                                    } else {
                                        onInteraction(InteractionEvent.Unpause)
                                    }
                                    // Set after the event is reported, so the check above saw the
                                    // earlier value. Setting it also removes the poster overlay.
                                    hasPlayed = true
                                } else {
                                    Log.d(LOG_TAG, "ExoPlayer is paused")
                                    onInteraction(InteractionEvent.Pause)
                                }
                            }
                        }
                    }
                })
            }
            // Flipping fullyReleasePlayer at runtime swaps one composable for the other, which
            // disposes one player and creates another.
            if (fullyReleasePlayer) {
                VideoPlayerFullyReleasing(
                    videoInformation,
                    modifier = Modifier.fillMaxSize(),
                    onPlayer = onPlayerCallback,
                )
            } else {
                VideoPlayerStopping(
                    videoInformation,
                    modifier = Modifier.fillMaxSize(),
                    onPlayer = onPlayerCallback
                )
            }
            // hasPlayed is not keyed to videoInformation, so once anything has played, a newly
            // chosen video is shown without the poster.
            if (!hasPlayed) {
                Log.d(LOG_TAG, "Render() - hasPlayed is false. Showing image view.")
                // mergeDescendants makes the image, scrim and icon one accessibility node,
                // announced with the icon's description. The unbounded white ripple gives feedback
                // for the tap.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics(mergeDescendants = true) {}
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = false,
                                color = TSColors.White
                            ),
                            onClick = {
                                currentPlayer.value?.let {
                                    // While currentPlayer is still null, the tap does nothing. If
                                    // the player is buffering, play only sets it to start, and the
                                    // listener reports Play later when READY arrives while
                                    // playing.
                                    it.play()
                                    // Playing from READY fires no state change, so Play is
                                    // reported here.
                                    if (it.playbackState == Player.STATE_READY) {
                                        onInteraction(InteractionEvent.Play)
                                        hasPlayed = true
                                    }
                                }
                            }
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The poster fills the box and is cropped to keep its aspect ratio. It has no
                    // description of its own; the play icon carries the spoken label.
                    AsyncImage(
                        model = videoInformation.imageUri,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                    // An empty Surface acts as the translucent black scrim between the poster and
                    // the play icon.
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = TSColors.Black.copy(
                            alpha = INITIAL_PLAY_BUTTON_SCRIM_ALPHA
                        ),
                    ) {}
                    // The description is formatted with the video title, so each player announces
                    // which video it starts.
                    Icon(
                        painter = painterResource(
                            R.drawable.ic_play_arrow_rounded_fill1_wght400_grad0_opsz48
                        ),
                        contentDescription = stringResource(
                            R.string.video_player_image_accessibility_label,
                            videoInformation.analyticsInformation.title
                        ),
                        modifier = Modifier
                            .size(INITIAL_PLAY_BUTTON_SIZE_DP.dp)
                            .align(Alignment.Center),
                        tint = TSColors.White
                    )
                }
            } else {
                Log.d(LOG_TAG, "Render() - hasPlayed is true. Not showing image view.")
            }
        }
    }

    /**
     * Holds no player between ON_STOP and ON_START. Each start builds a player at the saved
     * position and attaches a new analytics monitor, and each stop or dispose releases both.
     */
    @Composable
    private fun VideoPlayerFullyReleasing(
        videoInformation: VideoInformation,
        modifier: Modifier = Modifier,
        onPlayer: (Player) -> Unit,
    ) {
        // Allow changing the caller without resetting this composable.
        val currentOnPlayer by rememberUpdatedState(onPlayer)
        // Nullable because no player exists before the first ON_START; every reader checks for
        // null.
        val currentPlayer = remember { mutableStateOf<ExoPlayer?>(null) }

        val currentAnalytics = remember { mutableStateOf<MuxStatsSdkMedia3<ExoPlayer>?>(null) }

        /**
         * Kept across releases of the player, so playback resumes where it stopped.
         */
        var currentPlaybackPositionMs by rememberSaveable(videoInformation) { mutableLongStateOf(0L) }

        // Samples the position every 500 ms while composed, so the saveable value is at most that
        // stale if the composable is disposed without an ON_STOP. The loop is cancelled when
        // videoInformation changes or the composable leaves.
        LaunchedEffect(videoInformation) {
            while (true) {
                currentPlayer.value?.let {
                    currentPlaybackPositionMs = it.currentPosition
                }
                delay(RECORD_PLAYBACK_POSITION_FREQUENCY_MS)
            }
        }

        // Saveable and not keyed to the video, so the playing state recorded at the last ON_STOP
        // carries over to the next ON_START.
        var isPlayingVideo by rememberSaveable { mutableStateOf(false) }

        val context = LocalContext.current

        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on owner and video: a change releases the current player and monitor, then
        // registers a fresh observer. Adding an observer to a lifecycle that is already started
        // replays ON_START to it, and that replay builds the first player.
        DisposableEffect(lifecycleOwner, videoInformation) {
            val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    // Position and playing state are read before release, since the player cannot
                    // be queried afterwards. The monitor is released before the player it watches.
                    Lifecycle.Event.ON_STOP -> {
                        Log.d(LOG_TAG, "onStop()")
                        currentPlayer.value?.let {
                            isPlayingVideo = it.isPlaying
                            currentPlaybackPositionMs = it.currentPosition
                        }
                        currentAnalytics.value?.release()
                        currentAnalytics.value = null
                        currentPlayer.value?.release()
                        currentPlayer.value = null
                    }

                    Lifecycle.Event.ON_START -> {
                        Log.d(LOG_TAG, "onStart()")
                        Log.d(LOG_TAG, "Creating ExoPlayer.")
                        // currentOnPlayer runs before setMediaItem and prepare, so Render's
                        // listener is in place before the first state change.
                        val player = ExoPlayer.Builder(context)
                            .build()
                            .also {
                                currentOnPlayer(it)
                                // Starts at the saved position, for example 73500 ms after a stop
                                // at 1:13.5. A new video resets the saveable value to 0 through
                                // its key.
                                it.setMediaItem(
                                    MediaItem.fromUri(videoInformation.videoUri),
                                    currentPlaybackPositionMs
                                )
                                it.prepare()
                            }
                        // Writing this state triggers recomposition, so the view binding's update
                        // attaches the new player to the view.
                        currentPlayer.value = player

                        Log.d(LOG_TAG, "Creating MuxStats.")
                        // The monitor is created without a view; setPlayerView in update connects
                        // it once the view exists.
                        currentAnalytics.value = player.monitorWithMuxData(
                            context = context,
                            envKey = videoInformation.analyticsInformation.muxDataSdkEnvKey,
                            playerView = null,
                            customerData = createCustomerData(
                                videoInformation = videoInformation,
                                includeCustomerVideoData = true
                            ),
                        )
                        // Resumes only if the player was playing at the last ON_STOP; otherwise it
                        // stays prepared and paused.
                        if (isPlayingVideo) {
                            Log.d(LOG_TAG, "ExoPlayer is about to play")
                            player.play()
                        }
                    }

                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Dispose saves neither position nor playing state; it relies on the polling loop and
            // the last ON_STOP.
            onDispose {
                Log.d(LOG_TAG, "onDispose()")
                observer.let {
                    lifecycleOwner.lifecycle.removeObserver(it)
                }
                currentAnalytics.value?.release()
                currentAnalytics.value = null
                currentPlayer.value?.release()
                currentPlayer.value = null
            }
        }

        // update reruns when the state it reads changes. A null player after ON_STOP detaches the
        // view, and the next player attaches again.
        AndroidViewBinding(
            factory = { inflater: LayoutInflater, parent: ViewGroup, _: Boolean ->
                PlayerLayoutBinding.inflate(inflater, parent, false)
            },
            modifier = modifier
                .background(TSColors.Black)
                .fillMaxWidth(),
            update = {
                playerView.player = currentPlayer.value
                currentAnalytics.value?.setPlayerView(playerView)
            },
        )
    }

    /**
     * Keeps one player and one analytics monitor for the whole composition. Lifecycle stops only
     * pause playback, and a new videoInformation replaces the media item on the same player.
     */
    @Composable
    private fun VideoPlayerStopping(
        videoInformation: VideoInformation,
        modifier: Modifier = Modifier,
        onPlayer: (Player) -> Unit,
    ) {
        val context = LocalContext.current
        // Built once per composition, and onPlayer is called only here, when the player is
        // created.
        val currentPlayer = remember {
            Log.d(LOG_TAG, "Creating ExoPlayer.")
            ExoPlayer.Builder(context)
                .build()
                .also(onPlayer)
        }

        // Remembered without a key, so the env key and viewer ID from the first videoInformation
        // stay for the monitor's whole life. Only video metadata is updated later, through
        // videoChange.
        val currentAnalytics = remember {
            Log.d(LOG_TAG, "Creating MuxStats.")
            currentPlayer.monitorWithMuxData(
                context = context,
                envKey = videoInformation.analyticsInformation.muxDataSdkEnvKey,
                playerView = null,
                customerData = createCustomerData(
                    videoInformation = videoInformation,
                    includeCustomerVideoData = false
                ),
            )
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Reruns when the owner or the video changes: it sets and prepares the media, tells
        // analytics about the new video, and registers a fresh observer. wasPlaying starts at
        // false on each run.
        DisposableEffect(lifecycleOwner, videoInformation) {
            currentPlayer.setMediaItem(MediaItem.fromUri(videoInformation.videoUri))
            currentPlayer.prepare()
            currentAnalytics.videoChange(createCustomerVideoData(videoInformation))
            var wasPlaying = false
            val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        Log.d(LOG_TAG, "onStop()")
                        // Reads isPlaying before pausing, because a read after pause would always
                        // give false.
                        wasPlaying = currentPlayer.isPlaying
                        currentPlayer.pause()
                    }
                    Lifecycle.Event.ON_START -> {
                        Log.d(LOG_TAG, "onStart()")
                        // The ON_START replayed when the observer is registered finds wasPlaying
                        // false, so a newly set video does not start by itself.
                        if (wasPlaying) {
                            Log.d(LOG_TAG, "ExoPlayer is about to play")
                            currentPlayer.play()
                        }
                    }
                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                Log.d(LOG_TAG, "onDispose()")
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Release the player and its analytics once this leaves the composition.
        DisposableEffect(true) {
            onDispose {
                Log.d(LOG_TAG, "onDispose()")
                currentAnalytics.release()
                currentPlayer.release()
            }
        }

        // update binds the same player every time and gives the monitor the view it lacked at
        // creation.
        AndroidViewBinding(
            factory = { inflater: LayoutInflater, parent: ViewGroup, _: Boolean ->
                PlayerLayoutBinding.inflate(inflater, parent, false)
            },
            modifier = modifier
                .background(TSColors.Black)
                .fillMaxWidth(),
            update = {
                playerView.player = currentPlayer
                currentAnalytics.setPlayerView(playerView)
            },
        )
    }
}

private var unablePlayVideoMessage: @Composable () -> Unit = {
    Column {
        Text(
            text = "Unable Play Video",
            color = Color.White,
            textAlign = TextAlign.Center,
        )
    }
}

private var switchVideoButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Switch Video",
    )
}

// Sample player that switches between two test streams on each button press.
private var videoSwitchingSample: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing2),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Saveable flag that picks one of two VideoInformation values. Flipping it changes the key
        // of the inner effects.
        var uriSwitch by rememberSaveable { mutableStateOf(true) }
        val information =
            if (uriSwitch) {
                VideoPlayer.VideoInformation(
                    videoUri = "https://stream.mux.com/gbxDHMRhMwer8HJjUgV8fQT027zfG02jMHkQupgcNhzNQ.m3u8",
                    imageUri = "https://picsum.photos/1280/720",
                    analyticsInformation = VideoPlayer.VideoInformation.AnalyticsInformation(
                        series = "Series 1",
                        title = "Title 1",
                        userId = "dummy_user_id",
                        muxDataSdkEnvKey = "YOUR_MUX_ENV_KEY",
                    ),
                )
            } else {
                VideoPlayer.VideoInformation(
                    videoUri = "https://stream.mux.com/GiQwq00qyFmIdtY015qggfgNKthtR00HkFXtImtj9iKWqg.m3u8",
                    imageUri = "https://picsum.photos/1280/720",
                    analyticsInformation = VideoPlayer.VideoInformation.AnalyticsInformation(
                        series = "Series 2",
                        title = "Title 2",
                        userId = "dummy_user_id",
                        muxDataSdkEnvKey = "YOUR_MUX_ENV_KEY",
                    ),
                )
            }

        // Uses the default stopping player, so a switch keeps one player and swaps its media. The
        // poster shows only before the first play.
        VideoPlayer.Render(
            videoInformation = information,
            modifier = Modifier.aspectRatio(16f / 9),
        )
        Button(
            onClick = {
                uriSwitch = !uriSwitch
            },
            content = switchVideoButtonContent,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
    }
}
