package com.cyratia.cyratia.firebase.storage

import android.graphics.Bitmap
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.cyratia.cyratia.core.utils.aspectRatio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import java.io.ByteArrayOutputStream

/** Compiles relevant metadata info for an image uploaded to Firebase Storage */
fun getStorageMetadata(bitmap: Bitmap, teamId: String, userId: String): StorageMetadata {
    return StorageMetadata.Builder()
        .setContentType("image/jpg")
        .setCustomMetadata("width", bitmap.width.toString())
        .setCustomMetadata("height", bitmap.height.toString())
        .setCustomMetadata("aspect", bitmap.aspectRatio().toString())
        .setCustomMetadata("team_id", teamId)
        .setCustomMetadata("user_id", userId)
        .build()
}

/**
 * Upload data to FirebaseStorage
 *
 * @param bucketUrlString url string for Firebase Storage bucket
 * @param filePath where to upload data within the Firebase Storage bucket
 * @param bitmap the bitmap to upload
 * @param storageMetadata the storage data to add to the uploaded data file
 *
 */
suspend fun uploadImageToGcsBucket(
    bucketUrlString: String,
    filePath: String,
    bitmap: Bitmap,
    storageMetadata: StorageMetadata,
): FirebaseStorageUploadImageResult = withContext(Dispatchers.IO) {
    // Compressing and uploading run on the IO dispatcher, off the caller's thread.
    val gcsReference = getStorageReference(bucketUrlString, filePath)
    val uploadTask = uploadFileTask(gcsReference, bitmap, storageMetadata)
    return@withContext try {
        val taskSnapshot = uploadTask.await()
        if (taskSnapshot.error != null) {
            FirebaseStorageUploadImageResult.ImageUploadError("Error uploading image: ${taskSnapshot.error}")
        } else {
            // A second network call, made only after the upload succeeded; a failure here also
            // reaches the catch.
            val downloadUrl = gcsReference.downloadUrl.await()
            FirebaseStorageUploadImageResult.ImageUploaded(
                downloadUrl.toString(),
                "$bucketUrlString/$filePath",
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Every exception becomes an error result, so callers never see a throw from here.
        FirebaseStorageUploadImageResult.ImageUploadError("Error uploading image: ${e.message}")
    }
}

/** Creates a task to upload a file into Firebase Storage */
private fun uploadFileTask(
    gcsReference: StorageReference,
    data: Bitmap,
    storageMetadata: StorageMetadata
): UploadTask {
    val baos = ByteArrayOutputStream()
    // Quality 100 keeps full detail, and the whole JPEG is held in memory before upload. It
    // matches the "image/jpg" content type in the metadata.
    data.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    return gcsReference.putBytes(baos.toByteArray(), storageMetadata)
}

/** Gets a specific storage bucket given a specific file path */
private fun getStorageReference(bucketUrlString: String, filePath: String): StorageReference {
    // filePath is taken relative to the bucket root.
    return FirebaseStorage.getInstance(bucketUrlString).reference.child(filePath)
}
