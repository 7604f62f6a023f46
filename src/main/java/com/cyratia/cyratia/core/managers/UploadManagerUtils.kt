/*
 * Derives a file name and MIME type for a Uri. Content uris ask the ContentResolver for the type
 * and get a timestamped name. Other uris use their last path segment and guess the type from its
 * extension.
 */
package com.cyratia.cyratia.core.managers

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

import java.net.URLConnection

fun getUriMetaData(uri: Uri, cr: ContentResolver): UriMetaData =
    if (uri.scheme?.contains("content") == true) {
        getFileNameAndMimeTypeForContentUri(uri, cr)
    } else {
        getFileNameAndMimeTypeForFileUri(uri)
    }

private fun getFileNameAndMimeTypeForFileUri(uri: Uri): UriMetaData {
    val fileName = uri.lastPathSegment ?: getDefaultFileNameWithExtension()
    // unknown extensions yield no guess; fall back to an empty type like content uris do
    val mimeType = URLConnection.guessContentTypeFromName(fileName) ?: ""
    return UriMetaData(uri, fileName, mimeType)
}

private fun getFileNameAndMimeTypeForContentUri(uri: Uri, cr: ContentResolver): UriMetaData {
    val mimeType = cr.getType(uri) ?: ""
    val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    // For example, image/png becomes <millis>.png, while a type with no known extension, including
    // the empty fallback, still ends in .jpg.
    val fileName = getDefaultFileNameWithExtension(fileExtension ?: "jpg")
    return UriMetaData(uri, fileName, mimeType)
}

private fun getDefaultFileNameWithExtension(extensionWithoutPeriod: String = "jpg") =
    "${System.currentTimeMillis()}.$extensionWithoutPeriod"
