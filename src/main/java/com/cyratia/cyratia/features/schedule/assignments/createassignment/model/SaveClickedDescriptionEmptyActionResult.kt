/*
 * A singleton ActionResult with no fields; every use refers to the same instance.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.ActionResult

object SaveClickedDescriptionEmptyActionResult : ActionResult
