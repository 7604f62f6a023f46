/*
 * Outcome of an event's last-message lookup: none found, the message, or an error with nullable
 * cause.
 */
package com.cyratia.cyratia.core.managers.live

import com.cyratia.cyratia.core.models.live.LiveMessage

sealed class LastMessageResponse {
    object NoLastMessage : LastMessageResponse()
    data class LastMessage(val message: LiveMessage) : LastMessageResponse()
    data class LastMessageError(val t: Throwable?) : LastMessageResponse()
}
