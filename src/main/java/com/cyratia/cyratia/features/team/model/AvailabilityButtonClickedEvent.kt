/*
 * A UiEvent for an availability button click, carrying an optional event id.
 */
package com.cyratia.cyratia.features.team.model

import com.cyratia.cyratia.core.models.UiEvent

class AvailabilityButtonClickedEvent(val eventId: String?) : UiEvent
