package com.cyratia.cyratia.core.utils

import com.cyratia.cyratia.core.models.snapi.Timezone

/**
 * Utility functions for [Timezone] objects.
 */
class TimeZoneUtils {
    companion object {
        /**
         * IANA names for Timezones that match common US timezones.
         */
        private const val TIMEZONE_IANA_NAME_NEW_YORK = "America/New_York"
        private const val TIMEZONE_IANA_NAME_TORONTO = "America/Toronto"
        private const val TIMEZONE_IANA_NAME_LOS_ANGELES = "America/Los_Angeles"
        private const val TIMEZONE_IANA_NAME_DENVER = "America/Denver"
        private const val TIMEZONE_IANA_NAME_CHICAGO = "America/Chicago"

        /**
         * Timezone keys for common US timezones.
         */
        private const val TIMEZONE_KEY_EASTERN_US_CANADA = "eastern-time-us-canada"
        private const val TIMEZONE_KEY_PACIFIC_US_CANADA = "pacific-time-us-canada"
        private const val TIMEZONE_KEY_HAWAII = "hawaii"
        private const val TIMEZONE_KEY_INDIANA_EAST = "indiana-east"
        private const val TIMEZONE_KEY_MOUNTAIN_US_CANADA = "mountain-time-us-canada"
        private const val TIMEZONE_KEY_CENTRAL_US_CANADA = "central-time-us-canada"

        /**
         * Searches a list of timezones and returns either the timezone that matches the given
         * `ianaName`, or null if `ianaName` has no match. In the case of an edge
         * case such as `America/Toronto` and `America/New_York`, this will return the timezone with
         * the id [TIMEZONE_KEY_EASTERN_US_CANADA]. In the case of `America/Los_Angeles`, this will
         * return the timezone with the id [TIMEZONE_KEY_PACIFIC_US_CANADA], in the case of
         * `America/Denver`, it will return the timezone with the id
         * [TIMEZONE_KEY_MOUNTAIN_US_CANADA], and in the case of `America/Chicago`, it will return
         * the timezone with the id [TIMEZONE_KEY_CENTRAL_US_CANADA].
         *
         * @param ianaName IANA name of the object being searched for.
         * @param timezones List of the `Timezone`s to search.
         */
        fun findTimezoneWithIanaName(ianaName: String, timezones: List<Timezone>): Timezone? {
            // Only the first matching branch is used; an empty list returns null, whatever the
            // name.
            var result: Timezone? = null
            for (timezone in timezones) {
                when {
                    // The New York, Los Angeles, Denver and Chicago branches fire only when some
                    // entry carries that exact name, and then return the keyed entry. The result
                    // is null if no entry has that key.
                    ianaName == TIMEZONE_IANA_NAME_NEW_YORK
                        && timezone.ianaName == TIMEZONE_IANA_NAME_NEW_YORK -> {
                        result = findTimezoneWithTimezoneId(TIMEZONE_KEY_EASTERN_US_CANADA, timezones)
                        break
                    }
                    // This branch does not look at the current entry, so it fires on the first
                    // pass. Toronto resolves to the eastern-key entry or to null, never to an
                    // entry named Toronto.
                    ianaName == TIMEZONE_IANA_NAME_TORONTO -> {
                        result = findTimezoneWithTimezoneId(TIMEZONE_KEY_EASTERN_US_CANADA, timezones)
                        break
                    }
                    ianaName == TIMEZONE_IANA_NAME_LOS_ANGELES
                        && timezone.ianaName == TIMEZONE_IANA_NAME_LOS_ANGELES -> {
                        result = findTimezoneWithTimezoneId(TIMEZONE_KEY_PACIFIC_US_CANADA, timezones)
                        break
                    }
                    ianaName == TIMEZONE_IANA_NAME_DENVER
                        && timezone.ianaName == TIMEZONE_IANA_NAME_DENVER -> {
                        result = findTimezoneWithTimezoneId(TIMEZONE_KEY_MOUNTAIN_US_CANADA, timezones)
                        break
                    }
                    ianaName == TIMEZONE_IANA_NAME_CHICAGO
                        && timezone.ianaName == TIMEZONE_IANA_NAME_CHICAGO -> {
                        result = findTimezoneWithTimezoneId(TIMEZONE_KEY_CENTRAL_US_CANADA, timezones)
                        break
                    }
                    // Case-insensitive, so "america/chicago" still finds a Chicago entry here. It
                    // is reached only when the special branches did not fire.
                    timezone.ianaName.equals(ianaName, true) -> {
                        result = timezone
                        break
                    }
                }
            }

            return result
        }

        /**
         * Puts the Eastern, Central, Mountain, Pacific, and Hawaii timezones at the top of the
         * list. The Indiana East timezone is placed third in the list between Central and
         * Mountain. The rest of the timezones are placed after those six in the same order as
         * the original list
         */
        fun getSortedTimeZones(timeZones: List<Timezone>): List<Timezone> {
            // Six fixed slots hold Eastern, Central, Indiana East, Mountain, Pacific and Hawaii.
            // Other zones are appended after index 5 in input order. Example: [Hawaii, UTC,
            // Eastern] gives [Eastern, Hawaii, UTC].
            val sortedTimeZones: MutableList<Timezone?> = MutableList(6) { null }

            for (timezone in timeZones) {
                // Ids match case-sensitively here, unlike findTimezoneWithTimezoneId. If an id
                // appears twice, the later entry replaces the earlier one in its slot.
                when (timezone.id) {
                    TIMEZONE_KEY_EASTERN_US_CANADA -> sortedTimeZones[0] = timezone
                    TIMEZONE_KEY_CENTRAL_US_CANADA -> sortedTimeZones[1] = timezone
                    TIMEZONE_KEY_INDIANA_EAST -> sortedTimeZones[2] = timezone
                    TIMEZONE_KEY_MOUNTAIN_US_CANADA -> sortedTimeZones[3] = timezone
                    TIMEZONE_KEY_PACIFIC_US_CANADA -> sortedTimeZones[4] = timezone
                    TIMEZONE_KEY_HAWAII -> sortedTimeZones[5] = timezone
                    else -> sortedTimeZones.add(timezone)
                }
            }

            // Drops the slots whose zone was absent from the input.
            return sortedTimeZones.filterNotNull()
        }

        /**
         * Finds a timezone in a list of timezones with the given id.
         *
         * @param timezoneId timezone id to search for.
         * @param timezones list of timezones to search
         * @return The matching timezone, or null if no match.
         */
        private fun findTimezoneWithTimezoneId(
            timezoneId: String,
            timezones: List<Timezone>
        ): Timezone? =
            timezones.firstOrNull { timezone -> timezone.id.equals(timezoneId, true) }
    }
}
