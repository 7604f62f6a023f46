/*
 * Describes the cloud function call that sends a text message to a conversation. Each
 * getRequestData call builds a new mutable map holding the message type, body, conversation, user
 * and client ids, display name and team name. The token is added only when present. getPath takes
 * a remote-config override before falling back to the function name. The constructor values other
 * than appSession are public properties that callers can read back.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.google.firebase.Timestamp
import com.cyratia.cyratia.core.session.AppSession

class SendConversationMessageGcf(val userId: String,
                                 val uuid: String,
                                 val timestamp: Timestamp,
                                 val conversationId: String,
                                 val messageBody: String,
                                 val userDisplayName: String,
                                 val teamName: String,
                                 val token: String?,
                                 private val appSession: AppSession
                                 ) : GoogleCloudFunction() {

    companion object {
        private const val TYPE = "type"
        private const val BODY = "body"
        private const val USER_UID = "user_uid"
        private const val CONVERSATION_UID = "conversation_uid"
        private const val CLIENT_UID = "client_uid"
        private const val USER_DISPLAY_NAME = "user_display_name"
        private const val TEAM_NAME = "team_name"
        private const val TOKEN = "token"

        /**
         * This has the same value as the image variant's function name, so text and image sends
         * name the same function and differ by the type field.
         */
        const val FUNCTION_SEND_CONVERSATION_MESSAGE = "sendMessage"
    }

    override val functionName: String = FUNCTION_SEND_CONVERSATION_MESSAGE

    override fun getRequestData(): Any {
        // The type is fixed to text. uuid is sent as client_uid and conversationId as
        // conversation_uid.
        val basicData = mutableMapOf(
            TYPE to "text",
            BODY to messageBody,
            CONVERSATION_UID to conversationId,
            USER_UID to userId,
            CLIENT_UID to uuid,
            USER_DISPLAY_NAME to userDisplayName,
            TEAM_NAME to teamName
        )

        // The map is changed in place rather than through map plus. A null token leaves the key
        // out.
        token?.let {
            basicData[TOKEN] = token
        }

        return basicData
    }

    override fun getPath(): String {
        appSession.remoteConfigRepository.getGoogleCloudFuncPathName(this)?.let {
            return it
        }
        return FUNCTION_SEND_CONVERSATION_MESSAGE
    }
}
