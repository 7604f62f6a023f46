package com.cyratia.shared.analytics

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

object AnalyticsUtils {

    /**
     * Computes a "sampled insert id" for use with event analytics providers. This value
     * is only constant for one user from one team, for one event type, on a particular day.
     */
    fun getSampledInsertId(eventType: String, userUuid: String, teamId: String?, localDate: LocalDate): String {
        // The data class hashCode combines all four fields, so equal inputs always give the same
        // id. The result is a 32-bit Int and may be negative.
        return InsertIdHashParameters(
            eventType,
            userUuid, teamId, localDate
        ).hashCode().toString()
    }

    /**
     * Computes a "sampled insert id" for use with event analytics providers. This value
     * is only constant for one user from one team, for one event type, on a particular day (UTC).
     */
    fun getSampledInsertId(eventType: String, userUuid: String, teamId: String?): String {
        // The date is taken in UTC, so the id changes at UTC midnight rather than at local
        // midnight.
        return getSampledInsertId(eventType, userUuid, teamId, Clock.System.todayIn(TimeZone.UTC))
    }

    /**
     * This class exists only for its generated hashCode. A null teamId contributes zero to it.
     */
    private data class InsertIdHashParameters(
        val eventType: String,
        val userUuid: String,
        val teamId: String?,
        val localDate: LocalDate
    )
}
