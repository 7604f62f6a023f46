/*
 * UI event that carries whether the conversation should be refreshed.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.UiEvent

class SetRefreshConversationEvent(
    val shouldRefresh: Boolean
) : UiEvent
