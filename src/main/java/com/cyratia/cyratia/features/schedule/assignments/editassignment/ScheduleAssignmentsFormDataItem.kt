/*
 * Holds the optional form values for an assignment; both are null by default.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

data class ScheduleAssignmentsFormDataItem(
    val description: String? = null,
    val volunteerMemberId: String? = null
)
