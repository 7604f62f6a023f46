package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.models.UiEvent

/**
 * Emitted when the edit button of the group name is tapped; title is the name shown at that time.
 */
class EditGroupNameClickedEvent(
    val title: String
) : UiEvent
