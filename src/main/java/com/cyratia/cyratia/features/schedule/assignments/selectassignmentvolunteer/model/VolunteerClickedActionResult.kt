/*
 * Click result that keeps only the nullable member id, not the whole AssignmentVolunteer.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.ActionResult

data class VolunteerClickedActionResult(val memberId: String?) : ActionResult
