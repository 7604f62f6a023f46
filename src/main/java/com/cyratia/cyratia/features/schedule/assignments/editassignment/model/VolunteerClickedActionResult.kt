/*
 * Stateless signal that makes the reducer navigate to the destination built by
 * getScheduleMemberList.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

object VolunteerClickedActionResult : ActionResult
