/*
 * Lists the three display outcomes getDisplayMuteState can return for a conversation.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

sealed class DisplayMuteState {
    object MutedDisplay : DisplayMuteState()
    object UnMutedDisplay : DisplayMuteState()
    object NotificationDisabledDisplay : DisplayMuteState()
}
