package com.cyratia.cyratia.features.nps

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/** Represents a collected NPS score. Score passed in is coerced into the
 * valid range and snapped to the nearest allowed step based on the given [config]. */
data class NpsScore private constructor(
    val value: Int,
    val config: NpsScoreConfig = NpsScoreConfig(),
) {
    /**
     * A score equal to the threshold is not negative; only scores strictly below it are.
     */
    val isNegative: Boolean get() = value < config.minimumPositiveThreshold

    companion object {
        fun from(raw: Int, config: NpsScoreConfig = NpsScoreConfig()): NpsScore {
            // Clamped before snapping, so snapping only ever sees values within the configured
            // range.
            val snapped = raw
                .coerceIn(config.minimumScore, config.maximumScore)
                .snapToNearestStep(config)
            return NpsScore(value = snapped, config = config)
        }
    }
}

/**
 * Snap this score to the closest selectable step given the configured range and interval.
 * Out-of-range values are coerced to the nearest selectable step at that end of the range.
 */
internal fun Int.snapToNearestStep(config: NpsScoreConfig): Int {
    val min = config.minimumScore
    val max = config.maximumScore
    val interval = config.interval.coerceAtLeast(1)
    // Halfway values round up. With minimumScore 0 and interval 2, 5 becomes (5 + 1) / 2 * 2 = 6.
    val rounded = ((this - min + interval / 2) / interval) * interval + min
    return rounded.coerceIn(min, min + (max - min) / interval * interval)
}
