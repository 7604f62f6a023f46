/*
 * Maps IANA zone names and timezone ids onto entries of a supplied timezone list, for two model
 * types. The deprecated methods read the Timezone timezoneId field, while the New methods read the
 * snapi Timezone id field; apart from that the logic is the same. Lookup by IANA name redirects
 * New York, Toronto, Los Angeles, Denver and Chicago to a list entry found by id through the
 * private id finder. Sorting puts six known ids first, in a fixed order. All state lives in
 * compile-time constants, so every method depends only on its arguments.
 */
package com.cyratia.core.utils

import com.cyratia.api.models.items.Timezone

class TimeZoneUtils {
    companion object {
        /**
         * These ids are compared against the entries' id fields; they serve both as lookup targets
         * and as fixed sort slots.
         */
        private const val TIMEZONE_KEY_PACIFIC_US_CANADA = "pacific-time-us-canada"
        private const val TIMEZONE_KEY_HAWAII = "hawaii"
        private const val TIMEZONE_KEY_CENTRAL_US_CANADA = "central-time-us-canada"
        private const val TIMEZONE_KEY_MOUNTAIN_US_CANADA = "mountain-time-us-canada"
        private const val TIMEZONE_KEY_INDIANA_EAST = "indiana-east"
        private const val TIMEZONE_KEY_EASTERN_US_CANADA = "eastern-time-us-canada"

        /**
         * These IANA names are redirected by the lookups to one of the ids above instead of being
         * matched directly.
         */
        private const val TIMEZONE_IANA_NAME_NEW_YORK = "America/New_York"
        private const val TIMEZONE_IANA_NAME_TORONTO = "America/Toronto"
        private const val TIMEZONE_IANA_NAME_DENVER = "America/Denver"
        private const val TIMEZONE_IANA_NAME_LOS_ANGELES = "America/Los_Angeles"
        private const val TIMEZONE_IANA_NAME_CHICAGO = "America/Chicago"

        @Deprecated("to be removed after switching all implementations to findTimezoneWithIanaNameNew")
        fun findTimezoneWithIanaName(
            ianaName: String,
            timeZones: List<Timezone>
        ): Timezone? {
            // The special cases are tested against each element before the plain match. For New
            // York, the redirect fires at the first element whose ianaName is exactly New York and
            // returns the eastern entry, or null if no entry has that id. Toronto redirects on the
            // first element whatever it holds, so it returns the eastern entry without any Toronto
            // entry in the list. An empty list skips the loop and returns null, even for Toronto.
            timeZones.forEach { timezone ->
                if (ianaName == TIMEZONE_IANA_NAME_NEW_YORK && timezone.ianaName == TIMEZONE_IANA_NAME_NEW_YORK
                    || ianaName == TIMEZONE_IANA_NAME_TORONTO) {
                    return findTimezoneWithTimezoneId(
                        TIMEZONE_KEY_EASTERN_US_CANADA,
                        timeZones
                    )
                }

                if (ianaName == TIMEZONE_IANA_NAME_LOS_ANGELES && timezone.ianaName == TIMEZONE_IANA_NAME_LOS_ANGELES) {
                    return findTimezoneWithTimezoneId(
                        TIMEZONE_KEY_PACIFIC_US_CANADA,
                        timeZones
                    )
                }

                if (ianaName == TIMEZONE_IANA_NAME_DENVER && timezone.ianaName == TIMEZONE_IANA_NAME_DENVER) {
                    return findTimezoneWithTimezoneId(
                        TIMEZONE_KEY_MOUNTAIN_US_CANADA,
                        timeZones
                    )
                }

                if (ianaName == TIMEZONE_IANA_NAME_CHICAGO && timezone.ianaName == TIMEZONE_IANA_NAME_CHICAGO) {
                    return findTimezoneWithTimezoneId(
                        TIMEZONE_KEY_CENTRAL_US_CANADA,
                        timeZones
                    )
                }

                // Other names fall through to a case-insensitive comparison, as do special names
                // whose exact entry is not reached first. For example, "America/Chicago" matches
                // an entry named "america/chicago" directly instead of being redirected to
                // central.
                if (timezone.ianaName.equals(ianaName, true)) {
                    return timezone
                }
            }

            return null
        }

        @Deprecated("to be removed after switching all implementations to getSortedTimeZonesNew")
        fun getSortedTimeZones(timeZones: List<Timezone>): List<Timezone> {
            // The six null placeholders make slots 0 to 5 addressable by index. The size argument
            // only sets the initial capacity, so without these adds the indexed sets would fail on
            // an empty list.
            val sortedTimezones = ArrayList<Timezone?>(timeZones.size).apply {
                repeat(6) { add(null) }
            }

            // The slots are eastern 0, central 1, indiana-east 2, mountain 3, pacific 4 and hawaii
            // 5. Other ids are appended after slot 5 in input order, and a repeated known id
            // overwrites the earlier one. For example, [hawaii, X, eastern] becomes [eastern,
            // null, null, null, null, hawaii, X].
            timeZones.forEach {
                val timezoneId = it.timezoneId
                when (timezoneId) {
                    TIMEZONE_KEY_PACIFIC_US_CANADA -> sortedTimezones[4] = it
                    TIMEZONE_KEY_HAWAII -> sortedTimezones[5] = it
                    TIMEZONE_KEY_CENTRAL_US_CANADA -> sortedTimezones[1] = it
                    TIMEZONE_KEY_MOUNTAIN_US_CANADA -> sortedTimezones[3] = it
                    TIMEZONE_KEY_INDIANA_EAST -> sortedTimezones[2] = it
                    TIMEZONE_KEY_EASTERN_US_CANADA -> sortedTimezones[0] = it
                    else -> sortedTimezones.add(it)
                }
            }

            // Dropping the unfilled placeholders means missing known ids leave no gaps, so
            // [hawaii, X, eastern] ends as [eastern, hawaii, X].
            return sortedTimezones.filterNotNull()
        }

        @Deprecated("to be removed after switching all implementations to findTimezoneWithTimezoneIdNew")
        private fun findTimezoneWithTimezoneId(
            timezoneId: String,
            timeZones: List<Timezone>
        ): Timezone? {
            // Returns the first entry whose timezoneId equals the given id ignoring case, or null
            // when none does.
            timeZones.forEach { timezone ->
                if (timezone.timezoneId.equals(timezoneId, true)) {
                    return timezone
                }
            }

            return null
        }

        /**
         * Follows the same redirect order and edge cases as findTimezoneWithIanaName, but over the
         * snapi model, resolving ids through findTimezoneWithTimezoneIdNew.
         */
        fun findTimezoneWithIanaNameNew(
            ianaName: String,
            timeZones: List<com.cyratia.core.models.snapi.Timezone>
        ): com.cyratia.core.models.snapi.Timezone? {
            timeZones.forEach { timezone ->
                if (ianaName == TIMEZONE_IANA_NAME_NEW_YORK && timezone.ianaName == TIMEZONE_IANA_NAME_NEW_YORK
                    || ianaName == TIMEZONE_IANA_NAME_TORONTO) {
                    return findTimezoneWithTimezoneIdNew(
                        TIMEZONE_KEY_EASTERN_US_CANADA,
                        timeZones
                    )
                }

                if (ianaName == TIMEZONE_IANA_NAME_LOS_ANGELES && timezone.ianaName == TIMEZONE_IANA_NAME_LOS_ANGELES) {
                    return findTimezoneWithTimezoneIdNew(
                        TIMEZONE_KEY_PACIFIC_US_CANADA,
                        timeZones
                    )
                }

                if (ianaName == TIMEZONE_IANA_NAME_DENVER && timezone.ianaName == TIMEZONE_IANA_NAME_DENVER) {
                    return findTimezoneWithTimezoneIdNew(
                        TIMEZONE_KEY_MOUNTAIN_US_CANADA,
                        timeZones
                    )
                }

                if (ianaName == TIMEZONE_IANA_NAME_CHICAGO && timezone.ianaName == TIMEZONE_IANA_NAME_CHICAGO) {
                    return findTimezoneWithTimezoneIdNew(
                        TIMEZONE_KEY_CENTRAL_US_CANADA,
                        timeZones
                    )
                }

                if (timezone.ianaName.equals(ianaName, true)) {
                    return timezone
                }
            }

            return null
        }

        fun getSortedTimeZonesNew(
            timeZones: List<com.cyratia.core.models.snapi.Timezone>
        ): List<com.cyratia.core.models.snapi.Timezone> {
            val sortedTimezones = ArrayList<com.cyratia.core.models.snapi.Timezone?>(timeZones.size).apply {
                repeat(6) { add(null) }
            }

            timeZones.forEach {
                // The snapi model keeps its key in id instead of timezoneId; slot placement and
                // appending follow getSortedTimeZones.
                val timezoneId = it.id
                when (timezoneId) {
                    TIMEZONE_KEY_PACIFIC_US_CANADA -> sortedTimezones[4] = it
                    TIMEZONE_KEY_HAWAII -> sortedTimezones[5] = it
                    TIMEZONE_KEY_CENTRAL_US_CANADA -> sortedTimezones[1] = it
                    TIMEZONE_KEY_MOUNTAIN_US_CANADA -> sortedTimezones[3] = it
                    TIMEZONE_KEY_INDIANA_EAST -> sortedTimezones[2] = it
                    TIMEZONE_KEY_EASTERN_US_CANADA -> sortedTimezones[0] = it
                    else -> sortedTimezones.add(it)
                }
            }

            return sortedTimezones.filterNotNull()
        }

        private fun findTimezoneWithTimezoneIdNew(
            timezoneId: String,
            timeZones: List<com.cyratia.core.models.snapi.Timezone>
        ): com.cyratia.core.models.snapi.Timezone? {
            // The first case-insensitive match on id wins; no match, or an empty list, gives null.
            timeZones.forEach { timezone ->
                if (timezone.id.equals(timezoneId, true)) {
                    return timezone
                }
            }

            return null
        }
    }
}
