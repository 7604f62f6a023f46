/*
 * Parses ISO date strings into Joda DateTimes, reads the current date or time in a named zone, and
 * builds a time-range label. The range label drops the first AM/PM marker when both ends share it
 * and can append the zone's short name.
 */
package com.cyratia.core.utils

import android.util.Log

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

private const val TAG = "DATE_UTILS"

fun String.toDateTime(): DateTime? {
    return try {
        // Invalid text is logged and turned into null instead of throwing.
        DateTime(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        Log.e(
            TAG,
            "String should be in the following format: 2019-10-22T16:29:49Z $e"
        )
        null
    }
}

/**
 * DateTimeZone.forID throws for an unknown zone ID.
 */
fun getTimeZoneBasedCurrentTime(timeZoneIanaName: String): LocalDateTime =
    LocalDateTime.now(DateTimeZone.forID(timeZoneIanaName))

fun getTimeZoneBasedCurrentDate(timeZoneIanaName: String): LocalDate =
    LocalDate.now(DateTimeZone.forID(timeZoneIanaName))

fun getStartEndDisplayTimeString(
    startTime: DateTime,
    endTime: DateTime?,
    withTimeZone: Boolean,
    timeZone: DateTimeZone = startTime.zone
): String {
    // Equal start and end times, or no end, give a single time.
    val displayTime = if (endTime != null && startTime != endTime) {
        // Same half of day: 9:00 AM to 11:30 AM becomes "9:00 - 11:30 AM"; 11:00 AM to 1:00 PM
        // keeps both markers.
        if (startTime.hasTheSameAmPmMarker(endTime)) {
            String.format(
                Locale.getDefault(), "%s - %s",
                startTime.toString("h:mm"),
                endTime.toString("h:mm aa")
            )
        } else {
            String.format(
                Locale.getDefault(), "%s - %s",
                startTime.toString("h:mm aa"),
                endTime.toString("h:mm aa")
            )
        }
    } else {
        startTime.toString("h:mm aa")
    }

    // timeZone only affects this suffix, named at the start instant; the times themselves are
    // formatted in each DateTime's own zone.
    return if (withTimeZone) {
        "$displayTime  (${timeZone.getShortName(startTime.millis)})"
    } else {
        displayTime
    }
}

private fun DateTime.hasTheSameAmPmMarker(other: DateTime) =
    toString("aa") == other.toString("aa")
