/*
 * Suspends until the pager jumps, without animation, to page index 0.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.pager.PagerState

@Suppress("ktlint:standard:function-naming")
internal suspend fun ScrollToFirstPage(pagerState: PagerState) = pagerState.scrollToPage(0)
