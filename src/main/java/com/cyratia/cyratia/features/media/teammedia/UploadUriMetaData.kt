/*
 * Pairs Uri metadata with the upload id and position it belongs to.
 */
package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.cyratia.core.managers.UriMetaData

data class UploadUriMetaData(
        val uploadId: String,
        val position: Int,
        val uriMetaData: UriMetaData
)
