/*
 * Closed set of delete-dialog results, separating a request to show the dialog, the dialog being
 * shown, and its dismissal.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment.model

import com.cyratia.cyratia.core.models.ActionResult

sealed class DeleteDialogActionResult : ActionResult {
    object DeleteDialogIsDismissedActionResult : DeleteDialogActionResult()
    object DeleteDialogIsShowingActionResult: DeleteDialogActionResult()
    object ShowDeleteDialogActionResult : DeleteDialogActionResult()
}
