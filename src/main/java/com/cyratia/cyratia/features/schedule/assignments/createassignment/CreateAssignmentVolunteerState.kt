package com.cyratia.cyratia.features.schedule.assignments.createassignment

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayText

/**
 * Represents the displayed volunteer state of the Create Assignment screen
 *
 * @property enableVolunteer Boolean value indicating whether a volunteer can be selected
 * @property volunteerNameToDisplay volunteer name
 * @property selectedMemberId volunteer id selected
 */
data class CreateAssignmentVolunteerState(
    val enableVolunteer: Boolean = false,
    val volunteerNameToDisplay: DisplayText = DisplayResIdText(R.string.assignment_volunteer_unassigned),
    val selectedMemberId: String? = null
)
