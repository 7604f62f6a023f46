/*
 * Describes one call to the setConversationTitle cloud function by pairing that function name with
 * a request map of the conversation id and the new title.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

internal class SetConversationTitleGcf(
    val conversationId: String,
    val title: String
) : GoogleCloudFunction() {
    override val functionName: String = FUNCTION_SET_CONVERSATION_TITLE
    /**
     * The title is sent exactly as given, with no trimming and no empty check.
     */
    override fun getRequestData(): Any =
        hashMapOf(
            PARAM_CONVERSATION_ID to conversationId,
            PARAM_TITLE to title
        )

    companion object {
        private const val FUNCTION_SET_CONVERSATION_TITLE = "setConversationTitle"
        private const val PARAM_CONVERSATION_ID = "conversationId"
        private const val PARAM_TITLE = "title"
    }
}
