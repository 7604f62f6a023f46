/*
 * An ActionResult singleton with no data, for an exit click.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.ActionResult

object ExitClickedActionResult : ActionResult
