/*
 * Uploads a bitmap to a storage bucket, then calls a cloud function that describes the image with
 * its path, aspect ratio, sender id, display and team names and networking token.
 * SendImageMessageResult.Success is returned only when both steps finish without throwing, and
 * every other outcome becomes Error.
 */
package com.cyratia.cyratia.features.messaging.repository

import android.graphics.Bitmap

import com.cyratia.cyratia.core.utils.aspectRatio
import com.cyratia.cyratia.features.messaging.repository.gcf.SendImageMessageResult
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SendImageMessageGcf
import com.cyratia.cyratia.features.messaging.repository.gcf.uploadImageToGcsBucket

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal suspend inline fun ConversationsRepository.sendImageMessageCatching(
    bucketUrl: String,
    filePath: String,
    bitmap: Bitmap,
    conversationId: String,
    uuid: String,
    userDisplayName: String,
    teamName: String,
): SendImageMessageResult {
    return try {
        // Read inside the try, so a failure to get the user session also ends in Error instead of
        // escaping to the caller.
        val userId = appSession.userSession().userId
        val isUploaded = uploadImageToGcsBucket(
            bucketUrl,
            filePath,
            bitmap
        )
        // An upload reported as unsuccessful ends here with Error, so the cloud function is never
        // called for an image that did not reach the bucket.
        if (!isUploaded) return SendImageMessageResult.Error
        functions.awaitFirebaseFunction(
            SendImageMessageGcf(
                bucketUrl,
                filePath,
                bitmap.aspectRatio(),
                bitmap,
                conversationId,
                userId,
                uuid,
                userDisplayName,
                teamName,
                networkingManager.token
            ),
            firebaseAuthRepository,
            appSession.sentryChatSessionTracker,
        )
        SendImageMessageResult.Success
    } catch (t: Throwable) {
        // Lets cancellation propagate before anything is mapped, so only real upload or call
        // failures turn into Error.
        currentCoroutineContext().ensureActive()
        SendImageMessageResult.Error
    }
}
