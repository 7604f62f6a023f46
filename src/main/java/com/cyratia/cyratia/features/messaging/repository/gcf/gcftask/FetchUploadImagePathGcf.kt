/*
 * Describes the cloud function call that asks for a storage path for an image upload, sending only
 * the team and conversation ids.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

class FetchUploadImagePathGcf(private val teamId: String,
                              private val conversationId: String): GoogleCloudFunction() {

    companion object {
        private const val FUNCTION_FETCH_UPLOAD_PATH = "fetchUploadStoragePath"

        private const val TEAM_ID = "team_id"
        private const val CONVERSATION_ID = "conversation_id"
    }

    override val functionName: String = FUNCTION_FETCH_UPLOAD_PATH

    override fun getRequestData(): Any {
        // This is a read-only map. getPath is not overridden, so the inherited path is used.
        val requestData = mapOf(
            TEAM_ID to teamId,
            CONVERSATION_ID to conversationId)
        return requestData
    }
}
