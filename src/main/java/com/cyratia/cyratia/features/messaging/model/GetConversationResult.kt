/*
 * Models the outcome of loading one conversation: success with the conversation and user id, or a
 * specific error case.
 */
package com.cyratia.cyratia.features.messaging.model

sealed class GetConversationResult {

    data class Success(
        val conversation: Conversation,
        val userId: String
    ) : GetConversationResult()

    sealed class Error : GetConversationResult() {
        data object AuthenticationFailure : Error()

        data object Invalid : Error()

        data object NoSelectedTeam : Error()

        data object NotAuthenticatedForTeam : Error()

        data object NotFound : Error()

        /**
         * Catch-all error whose throwable may be null.
         */
        data class Other(
            val throwable: Throwable?
        ) : Error()
    }

}
