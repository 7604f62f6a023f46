package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3

/**
 * Dispose handler of VideoPlayerFullyReleasing.
 * Removes the lifecycle observer and releases ExoPlayer and MuxStats if present.
 *
 * @param lifecycleOwner The LifecycleOwner providing the observer.
 * @param observer The PlayerLifecycleObserver to remove.
 * @param exoPlayerState The MutableState holding the ExoPlayer instance.
 * @param muxStatsState The MutableState holding the MuxStats instance.
 */
internal class ReleaseOnDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: PlayerLifecycleObserver,
    private val exoPlayerState: MutableState<ExoPlayer?>,
    private val muxStatsState: MutableState<MuxStatsSdkMedia3<ExoPlayer>?>
) : DisposableEffectResult {

    override fun dispose() {
        // Removed first, so no later ON_START or ON_STOP reaches this observer while the players
        // are being released.
        lifecycleOwner.lifecycle.removeObserver(observer)

        Log.d(VideoPlayer.LOG_TAG, "OnDispose - Calling ExoPlayer.release().")
        val player = exoPlayerState.value
        // Nothing is released when no player was ever stored.
        if (player != null) {
            player.release()
        }

        Log.d(VideoPlayer.LOG_TAG, "OnDispose - Calling MuxStats.release().")
        val stats = muxStatsState.value
        // Nothing is released when no MuxStats instance was ever stored.
        if (stats != null) {
            stats.release()
        }
    }
}
