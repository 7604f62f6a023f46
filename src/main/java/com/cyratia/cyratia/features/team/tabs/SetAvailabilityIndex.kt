package com.cyratia.cyratia.features.team.tabs

import com.cyratia.core.models.ActionResult

/** The event whose row shows the availability buttons (null: none), as the schedule reducers apply it. */
data class SetAvailabilityIndex(val eventId: String?) : ActionResult
