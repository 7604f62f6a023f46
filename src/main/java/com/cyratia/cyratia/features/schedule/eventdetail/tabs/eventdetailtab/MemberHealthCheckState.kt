/*
 * A member's health check on the event detail tab: hidden, locked until a given time, or unlocked
 * as incomplete, not cleared or cleared.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

import org.joda.time.DateTime

sealed class MemberHealthCheckState {
    object Hidden : MemberHealthCheckState()

    data class Locked(
        val unlockDateTime: DateTime,
        val shouldDisplayTimeZone: Boolean
    ) : MemberHealthCheckState()

    sealed class Unlocked : MemberHealthCheckState() {
        object Incomplete : Unlocked()
        object NotCleared : Unlocked()
        object Cleared : Unlocked()
    }
}
