/*
 * A UiEvent bundling three string identifiers and an Int request code, compared field by field as
 * a data class.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.UiEvent

data class InitCreateAssignmentEvent(
    val roleId: String,
    val teamId: String,
    val eventId: String,
    val requestCode: Int
) : UiEvent
