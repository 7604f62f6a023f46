/*
 * Stateless singleton ActionResult signalling that navigation state was received.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

object NavigationStateReceivedActionResult : ActionResult
