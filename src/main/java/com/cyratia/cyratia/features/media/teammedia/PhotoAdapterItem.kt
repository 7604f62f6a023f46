/*
 * Models the two kinds of team media grid cell: a placeholder for a local file being uploaded, and
 * a loaded media item whose position is taken from that item. A placeholder can be matched to its
 * finished item by file name or by upload id.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.net.Uri

import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

/**
 * Sealed class for different item types in the Team Media grid
 */
sealed class PhotoAdapterItem(open val position: Int) {
    data class PlaceholderPhotoItem(
        override val position: Int,
        val localFileUri: Uri,
        val fileName: String,
        val uploadId: String
    ) : PhotoAdapterItem(position) {
        /**
         * Matches when the local file name before its first dot equals the media URL's last path
         * segment before its first dot, e.g. "IMG_1.jpg" and ".../IMG_1.jpeg" both give "IMG_1".
         */
        fun isPlaceholderForRealItem(teamMediaItem: TeamMediaItem): Boolean {
            return try {
                val uri = Uri.parse(teamMediaItem.mediumUrl)
                val fileName = this.fileName.split(".").firstOrNull()
                val uriFileName = uri.lastPathSegment?.split(".")?.firstOrNull()
                fileName == uriFileName
            } catch (e: Exception) {
                // Any exception while parsing the URL means no match.
                false
            }
        }

        fun isPlaceholderForUploadId(uploadId: String): Boolean {
            return this.uploadId == uploadId
        }
    }

    data class PhotoTeamMediaItem(
        val teamMediaItem: TeamMediaItem,
        val thumbnailLink: String,
        val fileUri: Uri? = null
    ) : PhotoAdapterItem(teamMediaItem.position)
}
