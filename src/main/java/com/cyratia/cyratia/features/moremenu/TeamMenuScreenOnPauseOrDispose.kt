/*
 * Supplies the object a resume/pause lifecycle effect returns, keeping the effect scope for the
 * callback run on pause or disposal.
 */
package com.cyratia.cyratia.features.moremenu

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class TeamMenuScreenOnPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        scope as LifecycleOwner
    }
}
