/*
 * Action to save an existing assignment for an event, with description and a nullable volunteer
 * member id.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.Action
import com.cyratia.cyratia.core.models.snapi.Assignment

data class SaveExistingAssignment(
    val currentAssignment: Assignment,
    val volunteerMemberId: String?,
    val description: String,
    val eventId: String,
) : Action
