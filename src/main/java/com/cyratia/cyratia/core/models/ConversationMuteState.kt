/*
 * Either unmuted, or muted until an end time given in milliseconds.
 */
package com.cyratia.cyratia.core.models

sealed class ConversationMuteState {
	object UnMuted : ConversationMuteState()
	data class MutedUntilDate(val endDateInMillis: Long): ConversationMuteState()
}
