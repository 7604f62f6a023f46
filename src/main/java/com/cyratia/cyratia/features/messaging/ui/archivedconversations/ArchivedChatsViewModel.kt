/*
 * Drives the archived-chats screen. A collector started in init turns the repository's
 * conversation stream into Loading, Error or Success states. Each Success builds its rows after it
 * fetches the current user, team and team contacts. The two public actions do nothing unless the
 * state is Success, and they only change its selection and unarchiving ids. A failed unarchive
 * replaces the whole state with Error, while a successful one leaves the state unchanged until the
 * stream emits again.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.extensions.asImmutableStateFlow
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.messaging.extensions.archivedConversations
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.UnarchiveConversationResult
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository.DirectConversationsState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ArchivedChatsViewModel @Inject constructor(
    private val appSession: AppSession,
    private val conversationsRepository: ConversationsRepository,
    private val badgingCache: BadgingCache
) : ViewModel() {

    /**
     * Starts as Loading until the init collector handles its first emission.
     */
    private val _uiState = MutableStateFlow<ArchivedChatsState>(ArchivedChatsState.Loading)
    val uiState: StateFlow<ArchivedChatsState> = _uiState.asImmutableStateFlow()

    /**
     * userId and teamId are declared above init, so they are set before the collector uses them.
     */
    val userId = appSession.userSession().userId
    val teamId = appSession.userSession().teamSession().teamId

    /**
     * Marks the conversation as unarchiving and clears any selection before the repository call,
     * so the UI can show progress at once.
     */
    fun unarchiveConversation(conversationId: String) {
        val state = _uiState.value
        if (state !is ArchivedChatsState.Success) {
            return
        }
        _uiState.value = state.copy(selectedConversationId = null, unarchivingConversationId = conversationId)
        viewModelScope.launch {
            when (conversationsRepository.unarchiveConversation(conversationId)) {
                UnarchiveConversationResult.Success -> Unit
                is UnarchiveConversationResult.Error -> {
                    // An error drops the loaded list entirely, not just the unarchiving marker.
                    _uiState.value = ArchivedChatsState.Error
                }
            }
        }
    }

    /**
     * Passing null deselects; any selection also clears the unarchiving marker.
     */
    fun setConversationSelected(conversationId: String?) {
        val state = _uiState.value
        if (state !is ArchivedChatsState.Success) {
            return
        }
        _uiState.value = state.copy(selectedConversationId = conversationId, unarchivingConversationId = null)
    }

    init {
        viewModelScope.launch {
            conversationsRepository.conversationsFlow.collect {
                // A None emission puts the screen back to Loading, even after a list was shown.
                when (it) {
                    is DirectConversationsState.None -> _uiState.value = ArchivedChatsState.Loading
                    is DirectConversationsState.Success -> {
                        // Only the result of archivedConversations for the current user reaches
                        // the screen.
                        onConversations(it.conversations.archivedConversations(userId))
                    }

                    is DirectConversationsState.Failure -> _uiState.value = ArchivedChatsState.Error
                }
            }
        }
    }

    /**
     * Suspends until the user and team resources each yield a success; a missing contacts result
     * becomes an empty list.
     */
    private suspend fun onConversations(conversations: List<Conversation>) {
        val currentUser = appSession.snapiRepository.currentUserResource.firstSuccessData()
        val currentTeam = appSession.userSession().teamSession().teamRepository.teamResource.firstSuccessData()
        val contacts = appSession.userSession().userRepository
            .teamContactsResource(teamId = teamId)
            .firstSuccessOrNullData()
            .orEmpty()
        // A new Success is built with default ids, so each emission clears the selection and
        // unarchiving markers. For example, after a successful unarchive of "c1", the next
        // emission resets unarchivingConversationId to null.
        _uiState.value = ArchivedChatsState.Success(
            conversations = conversations
                .map {
                    it.toChatItem(
                        badgingCache,
                        user = currentUser,
                        team = currentTeam,
                        rosterUserNames = contacts.map { contact -> UserName.fromContact(contact) },
                    )
                }
        )
    }
}
