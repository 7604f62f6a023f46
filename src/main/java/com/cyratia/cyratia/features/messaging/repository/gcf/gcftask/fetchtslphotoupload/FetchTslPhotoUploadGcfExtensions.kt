/*
 * Resolves where an event photo should be uploaded by running the fetchEventPhotoUploadStoragePath
 * function on the Default dispatcher. The bucket_url and path entries of the response are read
 * separately, and each one that is missing or not a String falls back to its own default. Any
 * failure other than cancellation is logged and answered with both defaults, so this function
 * returns TslPhotoBucketInfo rather than TslPhotoUploadError. getResult then appends the file name
 * and .jpg to the chosen path.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.fetchtslphotoupload

import com.google.firebase.functions.FirebaseFunctions
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatSessionTracker
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("LongParameterList")
suspend fun FirebaseFunctions.awaitFetchTslPhotoUploadGcfResult(
    teamId: String,
    eventId: String,
    fileName: String,
    firebaseAuthRepository: FirebaseAuthRepository,
    sentryChatSessionTracker: SentryChatSessionTracker
): FetchEventPhotoUploadStoragePathGcfResult = withContext(Dispatchers.Default) {
    // Fallback path built from the ids, e.g. teamId 7 and eventId 3 give team-7/event-3.
    val defaultFilePath: String = "team-$teamId/event-$eventId"
    val defaultBucketUrl = "gs://storage-bucket.example/"

    try {
        val gcf = FetchEventPhotoUploadStoragePathGcf(
            teamId = teamId,
            eventId = eventId
        )

        val response = awaitFirebaseFunction(
            gcf,
            firebaseAuthRepository,
            sentryChatSessionTracker
        )

        // If data is not a map, responseDataMap is null and both values below fall back to their
        // defaults.
        val responseDataMap = response.data as? MutableMap<*, *>
        val dataBucketUrl: String = (responseDataMap?.get("bucket_url") as? String) ?: defaultBucketUrl
        val dataFilePath: String? = responseDataMap?.get("path") as? String

        return@withContext getResult(
            dataBucketUrl = dataBucketUrl,
            dataFilePath = dataFilePath ?: defaultFilePath,
            fileName = fileName
        )
    } catch (t: Throwable) {
        // Throws CancellationException if this coroutine was cancelled, so cancellation propagates
        // instead of being turned into a default result.
        coroutineContext.ensureActive()
        Timber.w("Unable to resolve photo upload path for event $eventId, using default: $defaultFilePath")
        return@withContext getResult(defaultBucketUrl, defaultFilePath, fileName)
    }
}

private fun getResult(dataBucketUrl: String, dataFilePath: String, fileName: String): FetchEventPhotoUploadStoragePathGcfResult {
    val filePath = getModifiedFilePathWithImage(dataFilePath, fileName)
    return FetchEventPhotoUploadStoragePathGcfResult.TslPhotoBucketInfo(
        bucketUrl = dataBucketUrl,
        filePath = filePath
    )
}

// Joins path, file name and extension, e.g. path + test to path/test.jpg
private fun getModifiedFilePathWithImage(filePath: String, fileName: String, extension: String = ".jpg"): String {
    // Nothing is trimmed or checked: a filePath ending in / gives a double slash, and an empty
    // fileName leaves the path followed by /.jpg.
    return "$filePath" + "/" + "$fileName" + "$extension"
}
