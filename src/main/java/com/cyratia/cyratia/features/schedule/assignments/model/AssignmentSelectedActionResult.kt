/*
 * Wraps a chosen SuggestedAssignment as an ActionResult; data class equality compares only that
 * suggestion.
 */
package com.cyratia.cyratia.features.schedule.assignments.model

import com.cyratia.cyratia.core.models.ActionResult
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment

data class AssignmentSelectedActionResult(
    val suggestedAssignment: SuggestedAssignment
) : ActionResult
