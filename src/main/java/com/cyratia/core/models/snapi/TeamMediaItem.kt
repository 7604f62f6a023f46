/*
 * Builds a team media record from a generic Item by reading its fields by key, taking the href and
 * a named link, and deriving photo and file flags from the media format.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import kotlinx.serialization.Serializable

/**
 * Implements java.io.Serializable alongside kotlinx.serialization, so the record can be used by
 * either mechanism.
 */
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
         * is_private becomes true only for "true" in any case, and position is read with a default
         * of "-1", giving -1. A media_format of "IMAGE" sets isPhoto.
         */
        fun fromItem(item: Item): TeamMediaItem {
            return TeamMediaItem(
            item.get("id"),
                item.get("type"),
                item.href,
                item.get("team_id"),
                item.get("member_id"),
                item.get("media_format"),
                item.get("team_media_group_id"),
                item.get("is_private").toBoolean(),
                item.get("description"),
                item.get("position", "-1").toInt(),
                item.get("medium_url"),
                item.get("media_format").equals("image", ignoreCase = true),
                item.get("media_format").equals("file", ignoreCase = true),
                item.getLink("team_medium_photo_file")
            )
        }
    }
}
