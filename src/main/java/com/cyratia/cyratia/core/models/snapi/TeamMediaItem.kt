/*
 * Builds a typed team media entry from a generic Item by reading each field under its snake_case
 * key and deriving the photo and file flags from media_format. The class is marked for both
 * kotlinx and Java serialization.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

import kotlinx.serialization.Serializable

@Serializable
data class TeamMediaItem(
    val id: String,
    val type: String,
    val href: String,
    val teamId: String,
    val memberId: String,
    val mediaFormat: String,
    val teamMediaGroupId: String,
    val isPrivate: Boolean,
    val description: String,
    val position: Int,
    val mediumUrl: String,
    val isPhoto: Boolean,
    val isFile: Boolean,
    val teamMediumPhotoFileLink: String
) : java.io.Serializable {

    companion object {
        /**
         * Text is parsed with standard conversions: toBoolean gives true only for "true" in any
         * letter case, and toInt throws NumberFormatException if position holds non-numeric text.
         */
        fun fromItem(item: Item): TeamMediaItem {
            // media_format is compared ignoring case, so "IMAGE" sets isPhoto true and isFile
            // false, and any other format leaves both flags false.
            return TeamMediaItem(
                id = item.get("id"),
                type = item.get("type"),
                teamId = item.get("team_id"),
                memberId = item.get("member_id"),
                mediaFormat = item.get("media_format"),
                teamMediaGroupId = item.get("team_media_group_id"),
                isPrivate = item.get("is_private").toBoolean(),
                description = item.get("description"),
                position = item.get("position", "-1").toInt(),
                mediumUrl = item.get("medium_url"),
                href = item.href,
                isPhoto = item.get("media_format").equals("image", true),
                isFile = item.get("media_format").equals("file", true),
                teamMediumPhotoFileLink = item.getLink("team_medium_photo_file")
            )
        }
    }
}
