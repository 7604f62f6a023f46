/*
 * Each call builds a new MutableLongState starting at 0 and logs the reset under the shared
 * VideoPlayer log tag.
 */
package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

private object ResetCurrentPlaybackPositionMs: Function0<MutableLongState> {
    override fun invoke(): MutableLongState {
        Log.d(VideoPlayer.LOG_TAG, "Resetting currentPlaybackPositionMs to 0.")
        return mutableLongStateOf(0L)
    }
}
