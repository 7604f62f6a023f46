/*
 * Outcome of the last legacy team chat lookup: an error with text and optional cause, no message,
 * or the message.
 */
package com.cyratia.cyratia.core.managers.live

import com.cyratia.cyratia.core.models.live.LiveMessage

sealed class LastLegacyTeamChatResponse {
    data class LastLegacyTeamChatError(val message: String, val t: Throwable? = null) : LastLegacyTeamChatResponse()
    object NoLastLegacyTeamChat : LastLegacyTeamChatResponse()
    data class LastLegacyTeamChatMessage(val liveMessage: LiveMessage) : LastLegacyTeamChatResponse()
}
