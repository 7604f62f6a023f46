package com.cyratia.cyratia.features.contentlibrary

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Result for a resume/pause effect; running it does nothing on pause or dispose.
 */
class ContentListScreenOnPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release when the screen is paused or disposed
    }
}
