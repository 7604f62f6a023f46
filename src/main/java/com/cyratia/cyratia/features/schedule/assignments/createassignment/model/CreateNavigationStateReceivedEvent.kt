/*
 * A singleton UiEvent with no payload; any two references are the same object.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

object CreateNavigationStateReceivedEvent : UiEvent
