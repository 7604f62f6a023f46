/*
 * Converts a ScrollState position into a percentage that MathUtils snaps in steps of 25.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.foundation.ScrollState
import com.cyratia.android.mojito.library.util.MathUtils

internal class ScrollPercentCalculator(
    private val scrollState: ScrollState,
) : () -> Int {
    override fun invoke(): Int {
        // A zero maxValue means nothing can scroll, and returning 0 avoids dividing by zero.
        return if (scrollState.maxValue == 0) {
            0
        } else {
            // For example, a value of 300 with a maxValue of 400 gives a raw 75.0.
            MathUtils.roundToNearestIncrement(
                scrollState.value.toFloat() / scrollState.maxValue * 100,
                25,
            )
        }
    }
}
