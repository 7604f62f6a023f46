/*
 * Maps a snapi Item's fields and links into a TeamMediaGroup, parsing the count and flags from
 * text and deriving the kind of group from media_format.
 */
package com.cyratia.cyratia.core.data.mapper

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup

/**
 * Builds a TeamMediaGroup from a snapi item.
 */
internal class TeamMediaGroupMapper {

    /**
     * isPhotos and isFiles ignore case, so "IMAGE" sets isPhotos; any other format leaves both
     * false. Absent position gives -1, absent count 0; non-numeric text makes toInt throw.
     */
    fun fromItem(item: Item) = TeamMediaGroup(
        id = item["id"],
        isPrivate = item["is_private"].toBoolean(),
        mediaFormat = item["media_format"],
        name = item["name"],
        position = item["position", "-1"].toInt(),
        source = item["source"],
        teamId = item["team_id"],
        countTeamMedia = item["count_team_media", "0"].toInt(),
        previewMedium = item.getLink("preview_medium"),
        previewMediumThumbnail = item.getLink("preview_medium_thumbnail"),
        isPhotos = item["media_format"].equals("image", ignoreCase = true),
        isFiles = item["media_format"].equals("file", ignoreCase = true),
        teamMediaGroupPhotoFileLink = item.getLink("team_media_group_photo_file"),
        teamMediaLink = item.getLink("team_media"),
        href = item.href,
    )
}
