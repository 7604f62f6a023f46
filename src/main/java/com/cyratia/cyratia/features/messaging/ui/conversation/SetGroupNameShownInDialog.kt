package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.ActionResult

/**
 * Sets the name the group name dialog opens with.
 */
class SetGroupNameShownInDialog(
    val title: String
) : ActionResult
