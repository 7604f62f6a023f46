/*
 * Action result that carries whether the conversation should be refreshed.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.ActionResult

class SetRefreshConversationAction(
    val shouldRefresh: Boolean
) : ActionResult
