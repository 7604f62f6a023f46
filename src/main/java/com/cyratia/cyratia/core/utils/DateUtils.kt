/*
 * Joda-Time helpers for lenient ISO parsing to a nullable DateTime, the current date or time in a
 * named zone, AM/PM comparison and game time patterns.
 */
package com.cyratia.cyratia.core.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import timber.log.Timber

fun String.toDateTime(): DateTime? =
    try {
        // Unparseable input is logged and yields null rather than throwing.
        DateTime(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        Timber.e("String should be in ISO 8601 format: yyyy-mm-ddThh:mm:ssZ $e")
        null
    }

fun getTimeZoneBasedCurrentTime(timeZoneIanaName: String): LocalDateTime {
    return LocalDateTime.now(DateTimeZone.forID(timeZoneIanaName))
}

fun getTimeZoneBasedCurrentDate(timeZoneIanaName: String): LocalDate {
    return LocalDate.now(DateTimeZone.forID(timeZoneIanaName))
}

fun DateTime.hasTheSameAmPmMarker(other: DateTime): Boolean {
   // Each side is formatted in its own zone, so 11:59 and 12:00 on one day differ.
   return this.toString("aa") == other.toString("aa")
}

const val GAME_DATE_TIME_FORMAT_NO_TIME_ZONE = "h:mm"

const val GAME_DATE_TIME_FORMAT_WITH_TIME_ZONE = "h:mm aa"
