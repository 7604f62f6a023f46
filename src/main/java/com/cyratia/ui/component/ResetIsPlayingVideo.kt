/*
 * Each call builds a new MutableState<Boolean> starting at false and logs the reset under the
 * shared VideoPlayer log tag.
 */
package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ResetIsPlayingVideo: Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        Log.d(VideoPlayer.LOG_TAG, "Resetting isPlayingVideo to false.")
        return mutableStateOf(false)
    }
}
