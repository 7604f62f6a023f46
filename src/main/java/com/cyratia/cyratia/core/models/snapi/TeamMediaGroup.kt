/*
 * Holds one team media group and builds it from an API Item by handing the whole conversion to a
 * shared TeamMediaGroupMapper.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.data.mapper.TeamMediaGroupMapper

data class TeamMediaGroup(
    val id: String,
    val isPrivate: Boolean,
    val mediaFormat: String,
    val name: String,
    val position: Int,
    val source: String,
    val teamId: String,
    val countTeamMedia: Int,
    val previewMedium: String,
    val previewMediumThumbnail: String,
    val isPhotos: Boolean,
    val isFiles: Boolean,
    val teamMediaGroupPhotoFileLink: String,
    val teamMediaLink: String,
    val href: String
) {
    /**
     * Set at each construction, copy() included, and true for any non-empty thumbnail string, even
     * whitespace.
     */
    val hasPreviewMediumThumbnail: Boolean = previewMediumThumbnail.isNotEmpty()

    companion object {
        // Created once with the companion and reused by every fromItem call.
        private val mapper = TeamMediaGroupMapper()

        fun fromItem(item: Item): TeamMediaGroup {
            return mapper.fromItem(item)
        }
    }
}
