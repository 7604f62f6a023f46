/*
 * Closed set of picker outcomes: a specific member by id, or unassigned.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

sealed class MemberPickerResult {
    data class MemberPicked(val memberId: String) : MemberPickerResult()
    object UnassignedPicked : MemberPickerResult()
}
