/*
 * Holds the description field's display state: text, validation error, whether suggestions show,
 * and the full suggestion list alongside the subset offered, all defaulting to empty or off.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

data class AssignmentDescriptionState(
    val enabled: Boolean = false,
    val description: String? = null,
    val descriptionError: DisplayText? = null,
    val showSuggestionList: Boolean = false,
    val filteredAssignments: List<SuggestedAssignment> = emptyList(),
    val allSuggestedAssignments: List<SuggestedAssignment> = emptyList()
)
