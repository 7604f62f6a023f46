package com.cyratia.cyratia.features.schedule.assignments.createassignment

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.snapi.TeamRole

/**
 * Initial Data for Create Assignment screen
 * - required: team Id, event ID, team role, request code
 * @property adContext optional ad context
 */
data class InitialData(
    val teamId: String,
    val eventId: String,
    val role: TeamRole,
    val requestCode: Int,
    val adContext: AdContext? = null
)
