/*
 * Describes a call to the setReaction cloud function for one message in one conversation. The
 * reaction is not sent as an object; BaseReaction.getValuesForFunctionCalls supplies the value
 * stored under the reaction key.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.cyratia.cyratia.features.messaging.model.BaseReaction

internal class SetReactionGcf(
    private val messageId: String,
    private val conversationId: String,
    private val baseReaction: BaseReaction
) : GoogleCloudFunction() {

    override val functionName: String = FUNCTION_SET_REACTION
    /**
     * Keys here are snake_case (conversation_id, message_id, reaction), unlike the camelCase keys
     * in SetConversationTitleGcf, so each task must match the key style its own function reads.
     */
    override fun getRequestData(): Any =
        hashMapOf(
            CONVERSATION_ID to conversationId,
            MESSAGE_ID to messageId,
            REACTION to baseReaction.getValuesForFunctionCalls()
        )

    companion object {
        private const val FUNCTION_SET_REACTION = "setReaction"
        private const val CONVERSATION_ID = "conversation_id"
        private const val MESSAGE_ID = "message_id"
        private const val REACTION = "reaction"
    }
}
