/*
 * Lists the availability choices, each with its own string status code; for example, NOT_GOING is
 * "0".
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

enum class AvailabilityOption(val statusCode: String) {
    GOING("1"),
    MAYBE("2"),
    NOT_GOING("0"),
    NOT_SELECTED("3")
}
