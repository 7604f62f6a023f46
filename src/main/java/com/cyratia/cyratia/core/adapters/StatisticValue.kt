/*
 * Holds one possibly missing statistic value, keyed by a statistic id and two indexes, and formats
 * it as plain text or as a percentage.
 */
package com.cyratia.cyratia.core.adapters

data class StatisticValue(
    val statisticId: String,
    val primaryIndex: String,
    val secondaryIndex: String,
    val value: Float?
) {
    fun getFormattedValue(precision: Int): String {
        if (value == null) {
            return "\u2014"
        }

        // A whole value with precision 0 prints without decimals, e.g. 3.0 gives "3"; otherwise
        // fixed decimals are used, e.g. 2.5 at precision 1 gives "2.5".
        return if (Math.floor(value.toDouble()).toFloat() == value && precision == 0) {
            Math.floor(value.toDouble()).toInt().toString() // Remove the .0
        } else {
            String.format(("%." + String.format("%d", precision) + "f"), value)
        }
    }

    /**
     * A null value maps to NaN, which never equals anything, so null counts as not whole.
     */
    fun isWholeNumber(): Boolean =  (value?.let { Math.floor(value.toDouble()).toFloat() } ?: Float.NaN) == value

    fun getAsPercentage(precision: Int): String {
        return if (precision == 0) {
            // A null value is shown as 0%; e.g. 0.256 at precision 1 gives "25.6%".
            String.format("%.0f", value?.let { it * 100 } ?: 0f).toString() + "%"
        } else {
            String.format(("%." + String.format("%d", precision) + "f"), value?.let{ it * 100 } ?: 0f).toString() + "%"
        }
    }

    fun hasNonZeroValue(): Boolean = value != null && value > 0f
}
