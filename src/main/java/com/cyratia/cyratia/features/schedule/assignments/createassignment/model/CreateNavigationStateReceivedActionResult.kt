/*
 * A singleton ActionResult with no data, so every use shares one instance.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.ActionResult

object CreateNavigationStateReceivedActionResult : ActionResult
