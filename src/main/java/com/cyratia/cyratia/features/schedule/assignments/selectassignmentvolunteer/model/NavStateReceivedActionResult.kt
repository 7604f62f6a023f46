/*
 * An ActionResult singleton with no data, marking that a nav state was received.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.ActionResult

object NavStateReceivedActionResult : ActionResult
