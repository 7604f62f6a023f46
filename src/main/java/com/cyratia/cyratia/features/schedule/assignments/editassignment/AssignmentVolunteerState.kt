/*
 * Describes the volunteer slot of the edit-assignment screen.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText

/**
 * By default, no member id is set, the unassigned string resource is shown, and volunteer
 * selection is turned off.
 */
data class AssignmentVolunteerState(
    val selectedMemberNameToDisplay: DisplayText = DisplayResIdText(
        R.string.assignment_volunteer_unassigned,
    ),
    val selectedMemberId: String? = null,
    val enableVolunteerSelection: Boolean = false,
)
