/*
 * Action holding a new assignment's data; only volunteerMemberId may be null, every other field is
 * required.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.Action

data class SaveNewAssignmentAction(
    val volunteerMemberId: String?,
    val description: String,
    val teamId: String,
    val eventId: String,
    val roleParentId: String
) : Action
