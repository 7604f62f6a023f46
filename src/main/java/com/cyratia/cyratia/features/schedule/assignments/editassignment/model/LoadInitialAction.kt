/*
 * Action that starts the initial load, carrying the role, team, event and assignment ids plus an
 * integer request code, all required.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.Action

data class LoadInitialAction(
    val roleId: String,
    val teamId: String,
    val eventId: String,
    val assignmentId: String,
    val requestCode: Int
) : Action
