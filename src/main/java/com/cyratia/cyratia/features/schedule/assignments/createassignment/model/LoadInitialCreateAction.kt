/*
 * An Action with the same four field names and types as InitCreateAssignmentEvent, so values copy
 * across one for one.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.Action

data class LoadInitialCreateAction(
    val roleId: String,
    val teamId: String,
    val eventId: String,
    val requestCode: Int
) : Action
