/*
 * ActionResult of a volunteer click, carrying the role and team ids.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.ActionResult

data class VolunteerClickedActionResult(
    val roleId: String,
    val teamId: String
) : ActionResult
