package com.cyratia.cyratia.features.nps

/**
 * Describes how the user is allowed to choose an NPS score.
 *
 * @param minimumScore Lowest selectable value (inclusive). Defaults to `0`.
 * @param maximumScore Highest selectable value (inclusive). Defaults to `10`.
 * @param minimumPositiveThreshold Lowest score considered a positive recommendation.
 * Must fall between [minimumScore] and [maximumScore]. Defaults to `8`.
 * @param interval Step between selectable values. `1` means every whole number is selectable;
 * `2` would only allow even values, etc. Defaults to `1`.
 */
data class NpsScoreConfig(
    val minimumScore: Int = 0,
    val maximumScore: Int = 10,
    val minimumPositiveThreshold: Int = 8,
    val interval: Int = 1,
) {
    /**
     * Invalid configurations throw IllegalArgumentException at construction, so every instance
     * keeps these bounds.
     */
    init {
        require(minimumScore <= maximumScore) {
            "minimumScore must be <= maximumScore"
        }
        // The step formula divides by interval, so zero or negative steps are rejected here.
        require(interval >= 1) {
            "interval must be >= 1"
        }
        // Both ends are inclusive, so a threshold equal to maximumScore is allowed.
        require(minimumPositiveThreshold in minimumScore..maximumScore) {
            "minimumPositiveThreshold must be within [$minimumScore, $maximumScore]"
        }
    }
}
