/*
 * Models the outcome of resolving an event photo upload location: either a bucket URL with a file
 * path, or an error message with an optional cause.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.fetchtslphotoupload

sealed class FetchEventPhotoUploadStoragePathGcfResult {
    data class TslPhotoBucketInfo(
        val bucketUrl: String,
        val filePath: String
    ) : FetchEventPhotoUploadStoragePathGcfResult()

    data class TslPhotoUploadError(
        val error: String,
        val t: Throwable? = null
    ) : FetchEventPhotoUploadStoragePathGcfResult()
}
