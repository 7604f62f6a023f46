/*
 * Action result that carries whether the new group-name edit dialog should show.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.ActionResult

class SetShouldShowNewGroupNameEditDialog(
    val shouldShowNewDialog: Boolean
) : ActionResult
