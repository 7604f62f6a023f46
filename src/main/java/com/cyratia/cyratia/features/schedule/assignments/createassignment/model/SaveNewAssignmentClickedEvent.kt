/*
 * UiEvent for a save click, carrying a description that may be null.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

data class SaveNewAssignmentClickedEvent(
    val uiDescription: String?
) : UiEvent
