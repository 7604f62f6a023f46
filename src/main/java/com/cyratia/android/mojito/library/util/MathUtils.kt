package com.cyratia.android.mojito.library.util

import kotlin.math.roundToInt

object MathUtils {
    /**
     * Rounds to the nearest multiple of increment; e.g. 30f with increment 25 gives 25, 40f gives 50.
     */
    fun roundToNearestIncrement(value: Float, increment: Int): Int =
        (value / increment).roundToInt() * increment
}
