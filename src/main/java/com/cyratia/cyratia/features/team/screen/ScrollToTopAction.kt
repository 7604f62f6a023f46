package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.lazy.LazyListState

/**
 * Suspending action that moves the team schedule's [LazyListState] back to
 * the first item.
 */
internal class ScrollToTopAction(
    private val listState: LazyListState,
) {
    /** Scrolls the underlying [listState] to item index `0`. */
    suspend operator fun invoke() {
        // Jumps at once without animating, and must be called from a coroutine.
        listState.scrollToItem(0)
    }
}
