package com.cyratia.ui.component

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the hasPlayed state for Render, initialized to false, and logs the reset.
 *
 * Singleton since it carries no state.
 */
internal object HasPlayedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        Log.d(VideoPlayer.LOG_TAG, "Resetting hasPlayed to false.")
        // A fresh false state, so the next start is reported as Play rather than Unpause.
        return mutableStateOf(false)
    }
}
