/*
 * Derives a file name and MIME type for an upload Uri. Content schemes are resolved through the
 * ContentResolver, and other schemes by guessing from the path. Both paths fall back to a
 * timestamp-based file name.
 */
package com.cyratia.core.managers

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import java.net.URLConnection

fun getUriMetaData(uri: Uri, cr: ContentResolver): UriMetaData {
    // Any scheme containing "content" takes the resolver branch, and a null scheme takes the file
    // branch.
    return if (uri.scheme?.contains("content") == true) {
        getFileNameAndMimeTypeForContentUri(uri, cr)
    } else {
        getFileNameAndMimeTypeForFileUri(uri)
    }
}

private fun getFileNameAndMimeTypeForContentUri(uri: Uri, cr: ContentResolver): UriMetaData {
    val mimeType: String = cr.getType(uri) ?: ""
    // The extension falls back to jpg when the MIME type has no mapping.
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
    val fileName = getDefaultFileNameWithExtension(extension)

    return UriMetaData(uri, fileName, mimeType)
}

private fun getFileNameAndMimeTypeForFileUri(uri: Uri): UriMetaData {
    val fileName = uri.lastPathSegment ?: getDefaultFileNameWithExtension()
    return UriMetaData(
        uri,
        fileName = fileName,
        fileMimeType = URLConnection.guessContentTypeFromName(fileName) ?: ""
    )
}

private fun getDefaultFileNameWithExtension(extensionWithoutPeriod: String = "jpg") =
    "${System.currentTimeMillis()}.$extensionWithoutPeriod"
