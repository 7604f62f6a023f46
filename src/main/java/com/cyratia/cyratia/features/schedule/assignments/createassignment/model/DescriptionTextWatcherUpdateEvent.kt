/*
 * A UiEvent carrying the whole current description string as a single value.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

data class DescriptionTextWatcherUpdateEvent(val newDescription: String) : UiEvent
