/*
 * Resolves a storage URL to a download link and sets it on a copy of the message, paired with the
 * change type of the Firestore document that produced it. Failures are wrapped in a
 * RuntimeException that names failedUrl and the id of failedMessage and keeps the original cause.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.storage.FirebaseStorage
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

suspend fun fetchImageLinkCatching(
    bucket: FirebaseStorage,
    url: String,
    message: ConversationMessage,
    documentChange: DocumentChange,
    failedUrl: String,
    failedMessage: ConversationMessage,
): ConversationMessageResult {
    return try {
        val downloadUrl = bucket.getReferenceFromUrl(url).downloadUrl.await()
        val messagePlusUrl = message.copy(imageDownloadLink = downloadUrl.toString())
        ConversationMessageResult(messagePlusUrl, documentChange.type)
    } catch (throwable: Throwable) {
        // Cancellation propagates as itself rather than being wrapped in the RuntimeException.
        currentCoroutineContext().ensureActive()
        throw RuntimeException(
            "Error fetching image with url $failedUrl for message with id ${failedMessage.id}",
            throwable
        )
    }
}
