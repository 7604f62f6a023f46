package com.cyratia.cyratia.base.compose.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Reports a screen view: [onViewed] runs when the screen becomes shown ([isViewed] turns true
 * while the lifecycle is resumed) and again on every later resume while it stays shown.
 */
@Composable
fun ScreenViewEffect(isViewed: Boolean = true, onViewed: () -> Unit) {
    val currentOnViewed by rememberUpdatedState(onViewed)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, isViewed) {
        // addObserver replays the events up to the current state, so an already resumed screen
        // reports its view as soon as it becomes shown.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && isViewed) currentOnViewed()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** [ScreenViewEffect] with this flag as `isViewed`. */
@Composable
fun Boolean.ScreenViewEffect(onViewed: () -> Unit) = ScreenViewEffect(isViewed = this, onViewed = onViewed)
