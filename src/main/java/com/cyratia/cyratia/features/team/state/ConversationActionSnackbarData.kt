/*
 * Pairs the outcome of a conversation action with the id of that conversation.
 */
package com.cyratia.cyratia.features.team.state

data class ConversationActionSnackbarData(
    val resultType: ResultType,
    val conversationId: String
) {
    /**
     * Only archiving has a success value.
     */
    enum class ResultType {
        ARCHIVE_SUCCESS,
        ARCHIVE_FAILURE,
        MUTE_FAILURE,
        UNMUTE_FAILURE,
        UNDO_FAILURE
    }
}
