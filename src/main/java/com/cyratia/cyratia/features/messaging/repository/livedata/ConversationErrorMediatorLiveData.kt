/*
 * Turns a conversation-result LiveData into a stream of errors, emitting only when a result is an
 * Error.
 */
package com.cyratia.cyratia.features.messaging.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.features.messaging.model.GetConversationResult

class ConversationErrorMediatorLiveData: ClearableMediatorLiveData<Throwable>() {

    fun setResultSource(conversationResultLiveData: LiveData<GetConversationResult>) {
        // Dropping earlier sources stops a previously set result stream from still posting errors.
        clearSources()
        addSource(conversationResultLiveData) {
            if (it is GetConversationResult.Error) {
                // Errors other than Other get a new Throwable built from the result's string form.
                postValue((it as? GetConversationResult.Error.Other)?.throwable ?: Throwable(it.toString()))
            }
        }
    }
}
