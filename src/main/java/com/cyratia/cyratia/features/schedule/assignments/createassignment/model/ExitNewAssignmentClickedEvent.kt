/*
 * A UiEvent whose description may be null, so anything reading it must handle absence.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

data class ExitNewAssignmentClickedEvent(val uiDescription: String?) : UiEvent
