/*
 * Builds the request for the cloud function that deletes a reaction. The request holds the message
 * and conversation ids and the reaction's function-call values, under snake_case keys. getPath is
 * not overridden, so the inherited path is used.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.cyratia.cyratia.features.messaging.model.BaseReaction

class DeleteReactionGcf(private val messageId: String,
                        private val conversationId: String,
                        private val reaction: BaseReaction) : GoogleCloudFunction() {

    companion object {
        private const val MESSAGE_ID = "message_id"
        private const val CONVERSATION_ID = "conversation_id"
        private const val REACTION = "reaction"


        private const val FUNCTION_DELETE_REACTION = "deleteReaction"
    }

    override val functionName: String = FUNCTION_DELETE_REACTION

    override fun getRequestData(): Any {
        val data = HashMap<String, Any>()
        data[MESSAGE_ID] = messageId
        data[CONVERSATION_ID] = conversationId
        // The reaction is nested as whatever getValuesForFunctionCalls returns, not flattened into
        // this map.
        data[REACTION] = reaction.getValuesForFunctionCalls()
        return data
    }
}
