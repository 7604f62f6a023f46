/*
 * Describes the image variant of the send-message cloud function call, reusing the text message
 * keys and adding image fields. The image URL is joined from a bucket URL and file path, the width
 * is read from the bitmap when the request is built, and the body is a fixed placeholder text.
 * Unlike the text variant, it does not override getPath, so no remote-config path lookup happens
 * here.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import android.graphics.Bitmap

class SendImageMessageGcf(private val bucketUrl: String,
                          private val filePath: String,
                          private val imageAspectRatio: Double,
                          private val bitmap: Bitmap,
                          private val conversationId: String,
                          private val userId: String,
                          private val uuid: String,
                          private val userDisplayName: String,
                          private val teamName: String,
                          private val token: String?) : GoogleCloudFunction() {

    companion object {
        private const val TYPE = "type"
        private const val BODY = "body"
        private const val USER_UID = "user_uid"
        private const val CONVERSATION_UID = "conversation_uid"
        private const val CLIENT_UID = "client_uid"
        private const val USER_DISPLAY_NAME = "user_display_name"
        private const val TEAM_NAME = "team_name"
        private const val TOKEN = "token"
        private const val IMAGE_URL = "image_url"
        private const val IMAGE_ASPECT = "image_aspect"
        private const val IMAGE_WIDTH = "image_width"


        private const val FUNCTION_SEND_IMAGE_MESSAGE = "sendMessage"
        private const val DEFAULT_IMAGE_SENT_BODY = "Image Sent"
    }

    override val functionName: String = FUNCTION_SEND_IMAGE_MESSAGE

    override fun getRequestData(): Any {
        // construct url
        val imageUrl = "${bucketUrl}/${filePath}"

        // The values mix String, Double and Int, so the value type is inferred as a common
        // supertype. Only the bitmap width is sent, alongside the aspect ratio.
        val basicData = hashMapOf(
            TYPE to "image",
            BODY to DEFAULT_IMAGE_SENT_BODY,
            IMAGE_URL to imageUrl,
            IMAGE_ASPECT to imageAspectRatio,
            IMAGE_WIDTH to bitmap.width,
            CONVERSATION_UID to conversationId,
            USER_UID to userId,
            CLIENT_UID to uuid,
            USER_DISPLAY_NAME to userDisplayName,
            TEAM_NAME to teamName
        )

        // A null token leaves the key out of the request.
        token?.let {
            basicData[TOKEN] = token
        }

        return basicData
    }
}
