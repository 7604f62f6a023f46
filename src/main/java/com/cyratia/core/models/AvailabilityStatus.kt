/*
 * Maps attendance answers to and from codes, given either as Ints or as the string codes that
 * Availability carries.
 */
package com.cyratia.core.models

import com.cyratia.core.models.snapi.Availability

enum class AvailabilityStatus {
    GOING,
    NOT_GOING,
    MAYBE,
    UNKNOWN;

    companion object {
        /**
         * Null, or any code other than 0, 1 or 2, gives UNKNOWN.
         */
        fun fromInt(statusCode: Int?): AvailabilityStatus {
            return when (statusCode) {
                0 -> NOT_GOING
                1 -> GOING
                2 -> MAYBE
                else -> UNKNOWN
            }
        }

        fun fromAvailability(availability: Availability?): AvailabilityStatus {
            return when (availability?.statusCode) {
                "0" -> NOT_GOING
                "1" -> GOING
                "2" -> MAYBE
                else -> UNKNOWN
            }
        }
    }

    /**
     * Inverse of fromAvailability: UNKNOWN becomes "3", which fromAvailability reads back as
     * UNKNOWN.
     */
    fun getStatusCode() : String {
        return when (this) {
            GOING -> "1"
            NOT_GOING -> "0"
            MAYBE -> "2"
            else -> "3"
        }
    }
}
