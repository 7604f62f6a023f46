/*
 * An immutable ActionResult carrying the edited description text, compared by value as a data
 * class.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.ActionResult

data class DescriptionChangedActionResult(val newDescription: String) : ActionResult
