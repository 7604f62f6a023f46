/*
 * Bundles the assignment being edited with its team role, team and event ids, and an integer
 * request code.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

import com.cyratia.cyratia.core.models.snapi.Assignment
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class InitialData(
    val currentAssignment: Assignment,
    val role: TeamRole,
    val teamId: String,
    val eventId: String,
    val requestCode: Int,
)
