package com.cyratia.cyratia.features.schedule.quickassignments

import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapterItem

/**
 * The two ways this screen closes: return the chosen items, or leave without a result.
 */
sealed class QuickAssignmentsNavigationState {
    data class NavBackSuggestedAssignments(val assignments: List<QuickAssignmentsAdapterItem>) : QuickAssignmentsNavigationState()
    object NavBack : QuickAssignmentsNavigationState()
}
