/*
 * Plays the video whose URI arrives as the launching intent's data, using an ExoPlayer shown full
 * screen in immersive mode. The player is created and released with the lifecycle: in
 * onStart/onStop above API 23, and in onResume/onPause at 23 and below. Playback position, window
 * index and autoplay flag live in fields between a release and the next initializePlayer, and they
 * go into the saved-state bundle so a recreated activity resumes where it stopped.
 */
package com.cyratia.cyratia.features.live.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.R

class LiveVideoPlayerActivity : AppCompatActivity() {

    /**
     * Null whenever no player is active; releasePlayer and onResume rely on this to know whether
     * one must be built.
     */
    private var mPlayer: SimpleExoPlayer? = null
    private lateinit var mPlayerView: SimpleExoPlayerView
    private lateinit var close: ImageView
    /**
     * These three fields carry playback state from releasePlayer or the saved bundle into the next
     * initializePlayer call.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    /**
     * True on a fresh launch, so a new player starts playing as soon as it is ready.
     */
    private var autoPlay: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_video_player)
        Analytics.setScreenName("Live Video Player")
        mPlayerView = findViewById(R.id.media_view)
        close = findViewById(R.id.imageView_close)

        close.setOnClickListener { finish() }

        // Missing keys fall back to 0, 0 and false, so a bundle without AUTOPLAY restores a paused
        // player even though the field starts out true.
        if (savedInstanceState != null) {
            playbackPosition = savedInstanceState.getLong(PLAYBACK_POSITION, 0)
            currentWindow = savedInstanceState.getInt(CURRENT_WINDOW_INDEX, 0)
            autoPlay = savedInstanceState.getBoolean(AUTOPLAY, false)
        }
    }

    /**
     * Each call builds a new player, so it must follow releasePlayer or a null mPlayer.
     * playWhenReady and seekTo are set before prepare so playback starts at the restored spot.
     * With no intent data the player is attached but never prepared.
     */
    private fun initializePlayer() {
        mPlayer = ExoPlayerFactory.newSimpleInstance(this, DefaultTrackSelector())
        mPlayerView.player = mPlayer
        mPlayer?.playWhenReady = autoPlay
        mPlayer?.seekTo(currentWindow, playbackPosition)
        val uri = intent.data
        if (uri != null) {
            val mediaSource = buildMediaSource(uri)
            mPlayer?.prepare(mediaSource)
        }
    }

    /**
     * Streams the URI over HTTP with a fixed user-agent string and the default extractors. The two
     * null arguments mean no handler or event listener gets media source callbacks.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val extractorsFactory = DefaultExtractorsFactory()
        val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
        return ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, null, null)
    }

    /**
     * State is read before release() so the next initializePlayer can resume. Setting mPlayer to
     * null marks the player as gone for the checks in onResume and here.
     */
    private fun releasePlayer() {
        if (mPlayer != null) {
            playbackPosition = mPlayer?.currentPosition ?: 0
            currentWindow = mPlayer?.currentWindowIndex ?: 0
            autoPlay = mPlayer?.playWhenReady ?: false
            mPlayer?.release()
            mPlayer = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Live player values win when a player exists; otherwise the fields saved by the last
        // releasePlayer are written.
        mPlayer?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            autoPlay = it.playWhenReady
        }
        outState.run {
            putLong(PLAYBACK_POSITION, playbackPosition)
            putInt(CURRENT_WINDOW_INDEX, currentWindow)
            putBoolean(AUTOPLAY, autoPlay)
        }
    }

    /**
     * InlinedApi is suppressed because some of these flag constants come from newer API levels
     * than the lint target. The flags are set again on every onResume.
     */
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        mPlayerView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player is created in onStart and released in onStop, so it keeps
        // playing while visible but paused.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // At API 23 and below this matches the release in every onPause. The null check also
        // rebuilds a player that is missing above 23.
        if (Util.SDK_INT <= 23 || mPlayer == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    companion object {
        const val PLAYBACK_POSITION = "playback_position"
        const val CURRENT_WINDOW_INDEX = "current_window_index"
        const val AUTOPLAY = "autoplay"

        /**
         * The URI is stored as the intent data, which initializePlayer reads back.
         */
        fun newIntent(context: Context, videoUri: Uri): Intent {
            val intent = Intent(context, LiveVideoPlayerActivity::class.java)
            intent.data = videoUri
            return intent
        }
    }
}
