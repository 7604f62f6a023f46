/*
 * Result of looking up the last legacy team chat message: the message itself, no message, or an
 * error with optional cause.
 */
package com.cyratia.core.managers.live

import com.cyratia.core.models.live.LiveMessage

sealed class LastLegacyTeamChatResponse {
  data class LastLegacyTeamChatMessage(val liveMessage: LiveMessage): LastLegacyTeamChatResponse()
  object NoLastLegacyTeamChat: LastLegacyTeamChatResponse()
  data class LastLegacyTeamChatError(val message: String, val t: Throwable? = null): LastLegacyTeamChatResponse()
}
