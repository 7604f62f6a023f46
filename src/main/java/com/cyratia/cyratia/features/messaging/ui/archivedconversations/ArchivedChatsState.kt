/*
 * Models the archived-chats screen as loading, failed or showing conversations; Success also
 * tracks which conversation is selected and which is being unarchived.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations

import com.cyratia.cyratia.features.team.model.MessageGroupItem

sealed class ArchivedChatsState {

    data object Loading : ArchivedChatsState()

    data object Error : ArchivedChatsState()

    data class Success(
        val conversations: List<MessageGroupItem>,
        val selectedConversationId: String? = null,
        val unarchivingConversationId: String? = null
    ) : ArchivedChatsState()
}
