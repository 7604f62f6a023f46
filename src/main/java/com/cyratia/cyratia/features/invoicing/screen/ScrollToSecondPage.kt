/*
 * Jumps the given pager to page 1 without animation; it suspends, so it must run in a coroutine.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToSecondPage(pagerState: PagerState) {
    pagerState.scrollToPage(1)
}
