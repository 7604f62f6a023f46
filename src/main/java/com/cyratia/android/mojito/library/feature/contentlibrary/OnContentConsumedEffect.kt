/*
 * Supplies the DisposableEffect body: each invocation ignores its scope and returns an
 * OnContentConsumedDisposable that shares the same callback State and max-percent counter.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

private class OnContentConsumedEffect(
    private val onContentConsumedState: State<(Int) -> Unit>,
    private val maxPercentScrolled: MutableIntState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The callback is read from the State only at dispose time, so the latest callback does
        // the reporting.
        return OnContentConsumedDisposable(
            onContentConsumedState = onContentConsumedState,
            maxPercentScrolled = maxPercentScrolled,
        )
    }
}
