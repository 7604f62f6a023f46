/*
 * A UiEvent carrying one Boolean focus flag for the description field.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

data class DescriptionFocusChangedEvent(val hasFocus: Boolean) : UiEvent
