/*
 * Holds the description field's state on the create-assignment screen: the text, an optional
 * error, an editing flag and suggestion-list visibility.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

data class CreateAssignmentDescriptionState(
    val description: String? = null,
    val descriptionError: DisplayText? = null,
    val userIsEditingDescription: Boolean = false,
    val showSuggestionList: Boolean = false,
    val suggestedAssignments: List<SuggestedAssignment> = emptyList(),
    val allSuggestedAssignments: List<SuggestedAssignment> = emptyList()
)
