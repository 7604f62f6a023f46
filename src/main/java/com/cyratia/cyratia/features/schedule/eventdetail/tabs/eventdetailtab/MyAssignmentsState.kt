/*
 * Assignments are disabled, or enabled with claimed strings and an unclaimed count that defaults
 * to zero.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab

sealed class MyAssignmentsState {
    data class AssignmentsEnabled(val claimedAssignments: List<String>, val numberOfUnclaimedAssignments: Int = 0) : MyAssignmentsState()
    object AssignmentsDisabled : MyAssignmentsState()
}
