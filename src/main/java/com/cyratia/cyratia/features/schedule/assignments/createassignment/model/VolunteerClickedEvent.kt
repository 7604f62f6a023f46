/*
 * Singleton UiEvent for a volunteer click; it carries no data.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

object VolunteerClickedEvent : UiEvent
