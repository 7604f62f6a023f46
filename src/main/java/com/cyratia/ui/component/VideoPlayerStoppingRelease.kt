/*
 * Builds a disposable-effect body that does nothing on entry. When the effect is disposed, it
 * releases the ExoPlayer and then the MuxStats instance.
 */
package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3

private class VideoPlayerStoppingRelease(
    private val exoPlayer: ExoPlayer,
    private val muxStats: MuxStatsSdkMedia3<ExoPlayer>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return disposableEffectScope.onDispose {
            Log.d(VideoPlayer.LOG_TAG, "OnDispose - Calling ExoPlayer.release().")
            // After release() the ExoPlayer cannot be used again, so no later update may attach it
            // to a view.
            exoPlayer.release()

            Log.d(VideoPlayer.LOG_TAG, "OnDispose - Calling MuxStats.release().")
            muxStats.release()
        }
    }
}
