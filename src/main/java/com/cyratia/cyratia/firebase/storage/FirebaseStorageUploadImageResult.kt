/*
 * Outcome of an image upload: the public download link plus bucket path, or an error message.
 */
package com.cyratia.cyratia.firebase.storage

sealed class FirebaseStorageUploadImageResult {
    data class ImageUploaded(
        val publicHref: String,
        val gcsBucketUrl: String,
    ) : FirebaseStorageUploadImageResult()
    data class ImageUploadError(val errorString: String) : FirebaseStorageUploadImageResult()
}
