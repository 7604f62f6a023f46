/*
 * Sealed choice between the unassigned case and a volunteer given by memberId, so a when over it
 * can be exhaustive.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

sealed class VolunteerSelectionChoice {
    object UnassignedSelected : VolunteerSelectionChoice()
    data class VolunteerSelected(val memberId: String) : VolunteerSelectionChoice()
}
