package com.cyratia.cyratia.features.nps

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Snap this score to the closest selectable step given the configured range and interval.
 * Out-of-range values are coerced to the nearest end of the range.
 */
internal fun Int.snapToNearestStep(config: NpsScoreConfig): Int {
    val min = config.minimumScore
    val max = config.maximumScore
    val interval = config.interval.coerceAtLeast(1)
    // Halfway values round up. With minimumScore 0 and interval 2, 5 becomes (5 + 1) / 2 * 2 = 6.
    val rounded = ((this - min + interval / 2) / interval) * interval + min
    return rounded.coerceIn(min, max)
}
