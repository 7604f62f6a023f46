/*
 * Action result that carries whether the title dialog is showing.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.ActionResult

class SetTitleDialogIsShowing(
    val isShowing: Boolean
) : ActionResult
