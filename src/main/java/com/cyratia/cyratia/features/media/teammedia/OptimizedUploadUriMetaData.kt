/*
 * Carries an upload's id, grid position, file name and resized image Uri.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.net.Uri

data class OptimizedUploadUriMetaData(
    val uploadId: String,
    val position: Int,
    val fileName: String,
    val resizedFileUri: Uri
)
