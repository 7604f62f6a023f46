package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

// Reports the furthest scroll percentage reached when the effect leaves the composition.
internal class OnContentConsumedDisposable(
    private val onContentConsumedState: State<(Int) -> Unit>,
    private val maxPercentScrolled: MutableIntState,
) : DisposableEffectResult {
    override fun dispose() {
        // The callback is read from State here, so the latest one receives the furthest
        // percentage, not the one captured when the effect started.
        onContentConsumedState.value(maxPercentScrolled.intValue)
    }
}
