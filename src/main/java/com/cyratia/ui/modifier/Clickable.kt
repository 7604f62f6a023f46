package com.cyratia.ui.modifier

import android.os.SystemClock
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clicks closer together than this to the previous accepted click are dropped. */
private const val DEBOUNCE_INTERVAL_MS = 500L

/** Remembers the time of the last accepted click and lets a click through only after the interval. */
private class ClickDebouncer {
    private var lastClickAt = 0L

    fun accept(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < DEBOUNCE_INTERVAL_MS) return false
        lastClickAt = now
        return true
    }
}

/** [clickable] that ignores repeated taps arriving within [DEBOUNCE_INTERVAL_MS] of the last one. */
fun Modifier.debounceClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    val debouncer = remember { ClickDebouncer() }
    clickable(enabled = enabled) { if (debouncer.accept()) onClick() }
}

/** [combinedClickable] whose click and long click share one debounce window. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.debounceCombinedClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
): Modifier = composed {
    val debouncer = remember { ClickDebouncer() }
    combinedClickable(
        enabled = enabled,
        onClick = { if (debouncer.accept()) onClick() },
        onLongClick = onLongClick?.let { longClick -> { if (debouncer.accept()) longClick() } },
    )
}

/** Makes the element clickable only when [onClick] is given; otherwise leaves it unchanged. */
fun Modifier.maybeClickable(onClick: (() -> Unit)?): Modifier =
    if (onClick != null) debounceClickable(onClick = onClick) else this
