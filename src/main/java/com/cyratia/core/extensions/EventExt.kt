/*
 * Event helpers that place the start date in the event's IANA zone and test its game-type and
 * repeat codes.
 */
package com.cyratia.core.extensions

import com.cyratia.core.models.snapi.Event

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun Event.getEventDateStartWithProperTimezone(): DateTime {
    // forID throws IllegalArgumentException for an unrecognised zone ID.
    val timeZone = DateTimeZone.forID(timeZoneIanaName)
    return DateTime(startDate, timeZone)
}

fun Event.isUnknownHomeAway(): Boolean = gameTypeCode.isBlank() || gameType == "0"

fun Event.repeatsDaily(): Boolean = repeatingTypeCode == "1"
