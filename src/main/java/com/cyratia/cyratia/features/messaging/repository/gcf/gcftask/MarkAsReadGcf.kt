/*
 * Describes the cloud function call that marks a conversation as read for a user in a team, with
 * an optional token. The request holds the conversation, user and team ids, plus the token only
 * when it is non-null. getPath takes a remote-config override for this task before falling back to
 * the function name.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.cyratia.cyratia.core.session.AppSession

class MarkAsReadGcf(private val userId: String,
                    private val teamId: String,
                    private val conversationId: String,
                    private val token: String?,
                    private val appSession: AppSession) : GoogleCloudFunction() {

    companion object {
        private const val USER_ID = "user_id"
        private const val TEAM_ID = "team_id"
        private const val CONVERSATION_ID = "conversation_id"
        private const val TOKEN = "token"


        const val FUNCTION_MARK_AS_READ = "markAsRead"
    }

    override val functionName: String = FUNCTION_MARK_AS_READ

    override fun getRequestData(): Any {
        val basicData = mapOf(
            CONVERSATION_ID to conversationId,
            USER_ID to userId,
            TEAM_ID to teamId
        )

        // With a null token the key is absent rather than null. Map plus returns a new map and
        // leaves basicData unchanged.
        token?.let {
            return basicData + mapOf(TOKEN to token)
        } ?: return basicData
    }

    override fun getPath(): String {
        appSession.remoteConfigRepository.getGoogleCloudFuncPathName(this)?.let {
            return it
        }
        return FUNCTION_MARK_AS_READ
    }
}
