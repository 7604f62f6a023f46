/*
 * Either unmuted, or muted until a given time in milliseconds.
 */
package com.cyratia.core.models

sealed class ConversationMuteState {
    object UnMuted: ConversationMuteState()

    data class MutedUntilDate(val endDateInMillis: Long): ConversationMuteState()
}
