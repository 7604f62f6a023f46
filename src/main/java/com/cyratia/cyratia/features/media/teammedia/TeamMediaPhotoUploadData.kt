/*
 * Groups the ids, destination href and local file details of one team media upload into a single
 * immutable value that is compared field by field.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.net.Uri

data class TeamMediaPhotoUploadData(
        val uploadId: String,
        val position: Int,
        val href: String,
        val teamId: String,
        val roleId: String,
        val groupId: String,
        val lowerQualityFileUri: Uri,
        val fileName: String,
        val isImage: Boolean,
        val description: String
)
