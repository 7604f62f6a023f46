package com.cyratia.cyratia.features.messaging.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.GetConversationResult

/**
 * Holds the conversation of the latest successful result. An error result leaves the value as it
 * was and is passed to onError.
 */
class ConversationMediatorLiveData(
    private val onError: (Throwable) -> Unit
) : ClearableMediatorLiveData<Conversation>() {

    fun setResultSource(conversationResultLiveData: LiveData<GetConversationResult>) {
        // Dropping earlier sources keeps only the latest conversation result observed.
        clearSources()
        // clearData() sets the repository's result to null before each load: nothing to show then.
        addSource(conversationResultLiveData) { result: GetConversationResult? ->
            when (result) {
                is GetConversationResult.Success -> value = result.conversation
                is GetConversationResult.Error ->
                    onError((result as? GetConversationResult.Error.Other)?.throwable ?: Throwable(result.toString()))
                null -> Unit
            }
        }
    }
}
