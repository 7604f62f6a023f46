package com.cyratia.cyratia.features.nps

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
