/*
 * An ActionResult wrapping one Boolean that tells whether the description field holds focus.
 */
package com.cyratia.cyratia.features.schedule.assignments.createassignment.model

import com.cyratia.cyratia.core.models.ActionResult

data class DescriptionFocusChangedActionResult(val hasFocus: Boolean) : ActionResult
