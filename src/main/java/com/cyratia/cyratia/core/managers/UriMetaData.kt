/*
 * Bundles a Uri with its derived file name and MIME type, which is empty when unknown.
 */
package com.cyratia.cyratia.core.managers

import android.net.Uri

data class UriMetaData(
    val uri: Uri,
    val fileName: String,
    val fileMimeType: String,
)
