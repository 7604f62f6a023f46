/*
 * A payload-free singleton ActionResult; all references point to one shared instance.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.ActionResult

object ExitActionResult : ActionResult
