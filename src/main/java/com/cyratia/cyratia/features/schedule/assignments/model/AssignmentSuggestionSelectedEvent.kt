/*
 * Wraps a selected SuggestedAssignment as a UiEvent; events with equal suggestions compare equal.
 */
package com.cyratia.cyratia.features.schedule.assignments.model

import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

data class AssignmentSuggestionSelectedEvent(
    val suggestedAssignment: SuggestedAssignment
) : UiEvent
