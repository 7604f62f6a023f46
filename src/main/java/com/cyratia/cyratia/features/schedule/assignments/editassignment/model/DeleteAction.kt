/*
 * Action naming the event and the assignment to delete; both ids are required.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.Action

data class DeleteAction(val eventId: String, val assignmentId: String) : Action
