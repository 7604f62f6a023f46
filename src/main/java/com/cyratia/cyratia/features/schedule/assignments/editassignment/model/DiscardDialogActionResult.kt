/*
 * Closed set of discard-changes dialog results: asked to show, currently showing, or dismissed; an
 * exhaustive when must handle all three.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

sealed class DiscardDialogActionResult : ActionResult {
    object DiscardDialogIsDismissedActionResult : DiscardDialogActionResult()
    object DiscardDialogIsShowingActionResult : DiscardDialogActionResult()
    object ShowDiscardChangesActionResult : DiscardDialogActionResult()
}
