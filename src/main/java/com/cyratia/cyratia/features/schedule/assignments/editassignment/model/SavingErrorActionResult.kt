/*
 * ActionResult that carries error text to display after a failed save.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.DisplayText

data class SavingErrorActionResult(val errorDisplayText: DisplayText) : ActionResult
