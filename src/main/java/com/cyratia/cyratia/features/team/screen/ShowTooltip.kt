/*
 * Suspending wrapper over TooltipState.show(), so it must run inside a coroutine.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.TooltipState

internal suspend fun showTooltip(tooltipState: TooltipState) {
    tooltipState.show()
}
