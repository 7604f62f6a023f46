/*
 * Pairs a Uri with its derived file name and MIME type.
 */
package com.cyratia.core.managers

import android.net.Uri

data class UriMetaData(val uri: Uri, val fileName: String, val fileMimeType: String)
