/*
 * Plain value holder: title, description, start millis, and nullable end millis and location.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.states

data class CalendarIntentState(
    val title: String,
    val description: String,
    val startDateMillis: Long,
    val endDateMillis: Long?,
    val location: String?
)
