/*
 * Team-level health check status for the event detail tab: hidden, locked until a time, complete,
 * or incomplete with incomplete and failed counts.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import org.joda.time.DateTime

sealed class TeamHealthCheckState {
    object Hidden : TeamHealthCheckState()

    data class Locked(
        val unlockDateTime: DateTime,
        val shouldDisplayTimeZone: Boolean
    ) : TeamHealthCheckState()

    data class Incomplete(
        val incomplete: Int,
        val failed: Int
    ) : TeamHealthCheckState()

    object Complete : TeamHealthCheckState()
}
