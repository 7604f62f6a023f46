/*
 * Gets upload locations for chat images from a Firebase callable function and uploads JPEG bitmaps
 * to Firebase Storage. awaitFirebaseFunction runs a GoogleCloudFunction through
 * executeWithFirebaseAuth and retries once after deauthenticating on an UNAUTHENTICATED error.
 * getBucketUrlAndFilePath uses it to ask the server for a bucket and folder, falls back to fixed
 * values on any failure, and appends "<uuid>.jpg". uploadImageToGcsBucket then encodes the bitmap,
 * attaches size metadata and uploads it to that bucket and path, reporting the outcome as a
 * Boolean.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf

import android.graphics.Bitmap
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatSessionTracker
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.executeWithFirebaseAuth
import com.cyratia.cyratia.core.utils.aspectRatio
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.FetchUploadImagePathGcf
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GoogleCloudFunction
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

/**
 * calls a google cloud function. Retries once if UNAUTHENTICATED
 */
@Suppress("ThrowsCount")
suspend fun FirebaseFunctions.awaitFirebaseFunction(
    googleCloudFunction: GoogleCloudFunction,
    firebaseAuthRepository: FirebaseAuthRepository,
    sentryChatSessionTracker: SentryChatSessionTracker,
): HttpsCallableResult {
    // First attempt; an auth failure reported through onAuthFailure is thrown as
    // FirebaseFunctionAuthFailure, and exceptions other than FirebaseFunctionsException propagate
    // unchanged.
    return try {
        val authResult = firebaseAuthRepository.executeWithFirebaseAuth(
            logTag = googleCloudFunction.functionName,
            sentryChatSessionTracker = sentryChatSessionTracker,
            execution = { awaitFunction(googleCloudFunction) },
            onAuthFailure = { throw FirebaseFunctionAuthFailure() }
        )
        authResult
    } catch (e: FirebaseFunctionsException) {
        // Only UNAUTHENTICATED leads to a retry, and any error from the retry propagates, so the
        // function is called at most twice.
        if (e.code == FirebaseFunctionsException.Code.UNAUTHENTICATED) {
            firebaseAuthRepository.deauthenticate()
            firebaseAuthRepository.executeWithFirebaseAuth(
                logTag = "${googleCloudFunction.functionName}Reauth",
                sentryChatSessionTracker = sentryChatSessionTracker,
                execution = { awaitFunction(googleCloudFunction) },
                onAuthFailure = { throw FirebaseFunctionAuthFailure() }
            )
        } else {
            // Every other function error code is also reported as FirebaseFunctionAuthFailure.
            throw FirebaseFunctionAuthFailure()
        }
    }
}

/**
 * Suspends until the callable Task completes; a failed call surfaces as an exception from await,
 * which the catch above sees.
 */
private suspend fun FirebaseFunctions.awaitFunction(
    googleCloudFunction: GoogleCloudFunction
): HttpsCallableResult = getHttpsCallable(googleCloudFunction.getPath())
    .call(googleCloudFunction.getRequestData())
    .await()

suspend fun FirebaseFunctions.getBucketUrlAndFilePath(
    teamId: String,
    conversationId: String,
    uuid: String,
    firebaseAuthRepository: FirebaseAuthRepository,
    sentryChatSessionTracker: SentryChatSessionTracker
): Pair<String, String> = withContext(Dispatchers.IO) {
    val gcf = FetchUploadImagePathGcf(
        teamId = teamId,
        conversationId = conversationId
    )
    val fallBackUrl = "gs://storage-bucket.example/"
    val fallBackPath = "team-$teamId/convo-$conversationId"
    // Any exception, including an auth failure, yields both fallbacks; a missing or non-string
    // field falls back on its own, so a response with only "path" keeps that path with
    // fallBackUrl.
    val bucketUrlAndFilePath = try {
        val data = awaitFirebaseFunction(
            gcf,
            firebaseAuthRepository,
            sentryChatSessionTracker
        ).data

        @Suppress("UNCHECKED_CAST")
        val responseMap = data as? MutableMap<String, Any?>
        val bucketUrl = responseMap?.get("bucket_url") as? String ?: fallBackUrl
        val path = responseMap?.get("path") as? String ?: fallBackPath

        bucketUrl to path
    } catch (e: Exception) {
        fallBackUrl to fallBackPath
    }

    val (bucketUrl, path) = bucketUrlAndFilePath
    // Only leading and trailing slashes are trimmed, e.g. path "/team-1/convo-2/" and uuid "abc"
    // give "team-1/convo-2/abc.jpg".
    val filePath = String.format(
        "%s/%s.jpg",
        path.trim('/'),
        uuid
    )
    return@withContext bucketUrl to filePath
}

suspend fun uploadImageToGcsBucket(
    bucketUrlString: String,
    filePath: String,
    bitmap: Bitmap
): Boolean = withContext(Dispatchers.IO) {
    val task = getUploadImageToGcsBucketTask(
        bucketUrlString = bucketUrlString,
        filePath = filePath,
        bitmap = bitmap
    )

    // A failed upload makes await throw, giving false; a completed snapshot counts as success when
    // its error is null.
    try {
        val uploadTask = task.await()
        uploadTask?.error == null
    } catch (e: Exception) {
        false
    }
}

private fun getUploadImageToGcsBucketTask(
    bucketUrlString: String,
    filePath: String,
    bitmap: Bitmap
): UploadTask {
    // Width and height are the bitmap's pixel dimensions, stored as strings alongside the
    // aspectRatio value.
    val metadata = StorageMetadata.Builder()
        .setContentType("image/jpg")
        .setCustomMetadata("width", "${bitmap.width}")
        .setCustomMetadata("height", "${bitmap.height}")
        .setCustomMetadata("aspect", "${bitmap.aspectRatio()}")
        .build()

    val imageStream = ByteArrayOutputStream()
    // Quality 100 encodes at maximum JPEG quality, and the whole image is held in memory as a byte
    // array before upload.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageStream)
    val data = imageStream.toByteArray()

    // getInstance(bucketUrlString) targets the given bucket rather than the default one; putBytes
    // starts the upload at once and the caller awaits the returned task.
    return FirebaseStorage
        .getInstance(bucketUrlString)
        .reference.child(filePath).run {
            putBytes(data, metadata)
        }
}
