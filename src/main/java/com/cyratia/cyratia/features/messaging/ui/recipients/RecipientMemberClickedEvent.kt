/*
 * A UiEvent that carries one string row ID and no other data.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients

import com.cyratia.cyratia.core.models.UiEvent

class RecipientMemberClickedEvent(
    val rowId: String
) : UiEvent
