/*
 * Two row kinds for the quick assignments list, each with its checked state: a wrapped suggested
 * assignment, or free custom text.
 */
package com.cyratia.cyratia.features.schedule.quickassignments.adapter

import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

sealed class QuickAssignmentsAdapterItem {
    data class SuggestedAssignmentItem(val suggestedAssignment: SuggestedAssignment, val isChecked: Boolean): QuickAssignmentsAdapterItem()
    data class CustomAssignmentItem(val assignmentString: String, val isChecked: Boolean): QuickAssignmentsAdapterItem()
}
