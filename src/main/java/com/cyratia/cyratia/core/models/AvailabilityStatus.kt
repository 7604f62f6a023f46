/*
 * Converts attendance availability between this enum and codes 1, 0 and 2 for going, not going and
 * maybe. Any other code, and null, becomes UNKNOWN.
 */
package com.cyratia.cyratia.core.models

import com.cyratia.cyratia.core.models.snapi.Availability

enum class AvailabilityStatus {
    GOING, NOT_GOING, MAYBE, UNKNOWN;

    /**
     * UNKNOWN is sent as "3", and fromInt(3) comes back as UNKNOWN only through its fallback
     * branch.
     */
    fun getStatusCode(): String {
        return when(this) {
            GOING -> "1"
            NOT_GOING -> "0"
            MAYBE -> "2"
            else -> "3"
        }
    }

    companion object {
        /**
         * A null availability or a null statusCode fails every safe-call comparison and yields
         * UNKNOWN.
         */
        fun fromAvailability(availability: Availability?): AvailabilityStatus {
            return when {
                availability?.statusCode == "1" -> GOING
                availability?.statusCode == "0" -> NOT_GOING
                availability?.statusCode == "2" -> MAYBE
                else -> UNKNOWN
            }
        }
        fun fromInt(statusCode: Int?): AvailabilityStatus {
            return when (statusCode) {
                1 -> GOING
                0 -> NOT_GOING
                2 -> MAYBE
                else -> UNKNOWN
            }
        }
    }
}
