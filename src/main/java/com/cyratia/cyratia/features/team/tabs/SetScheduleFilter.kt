package com.cyratia.cyratia.features.team.tabs

import com.cyratia.core.models.ActionResult

/** The schedule filter the user picked (e.g. "Games"), as the schedule reducers apply it. */
data class SetScheduleFilter(val filter: String) : ActionResult
