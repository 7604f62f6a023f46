/*
 * Singleton result signalling exit; it carries no data, so one shared instance serves every use.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

object ExitActionResult : ActionResult
