/*
 * Creates a forum post in two steps: a new topic is created from the title, then the message is
 * posted into that topic's id. The outcome is reported through the onComplete or onFailure
 * callback.
 */
package com.cyratia.cyratia.features.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ForumPostCreateViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel() {

    /**
     * This is resolved on first use, so the user and team sessions must be available by the time
     * createPost first runs.
     */
    private val messageRepository by lazy {
        appSession.userSession().teamSession().messageRepository
    }

    fun createPost(title: String, message: String, broadcast: Boolean, onComplete: () -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch {
            try {
                val topic = messageRepository.createForumTopic(title)
                messageRepository.createForumPost(message, topic.id, broadcast)
                onComplete()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the view model stops the coroutine
                // instead of calling onFailure.
                throw e
            } catch (e: Exception) {
                // If the topic was created but the post failed, onFailure is still called and the
                // new topic is not removed.
                onFailure()
            }
        }
    }
}
