/*
 * Result of fetching an event's last text message: the message, none, or a failure.
 */
package com.cyratia.core.managers.live

import com.cyratia.core.models.live.LiveMessage

sealed class LastMessageResponse {
  data class LastMessage(val message: LiveMessage): LastMessageResponse()
  object NoLastMessage: LastMessageResponse()
  data class LastMessageError(val t: Throwable?): LastMessageResponse()
}
