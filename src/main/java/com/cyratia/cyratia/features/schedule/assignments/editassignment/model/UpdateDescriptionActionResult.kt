/*
 * Carries the newly typed description, which the reducer stores and uses to filter suggestions.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

data class UpdateDescriptionActionResult(val newDescription: String) : ActionResult
