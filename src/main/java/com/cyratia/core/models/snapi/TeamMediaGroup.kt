/*
 * Converts a snapi Item into a TeamMediaGroup and then back into name/value Data lists. fromItem
 * parses position and count with fallback text, derives the photo and file flags from
 * media_format, and reads the link fields through getLink. toData exports a subset of the fields,
 * and toLegacyData turns that same subset into string values in the internal Data type.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item

data class TeamMediaGroup(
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
    val href: String,
    val id: String,
) {
    companion object {
        fun fromItem(item: Item) = TeamMediaGroup(
            isPrivate = item["is_private"].toBoolean(),
            mediaFormat = item["media_format"],
            name = item["name"],
            position = item["position", "-1"].toInt(),
            source = item["source"],
            teamId = item["team_id"],
            countTeamMedia = item["count_team_media", "0"].toInt(),
            isPhotos = item["media_format"].equals("image", ignoreCase = true),
            isFiles = item["media_format"].equals("file", ignoreCase = true),
            previewMedium = item.getLink("preview_medium"),
            previewMediumThumbnail = item.getLink("preview_medium_thumbnail"),
            teamMediaGroupPhotoFileLink = item.getLink("team_media_group_photo_file"),
            teamMediaLink = item.getLink("team_media"),
            id = item["id"],
            href = item.href,
        )
    }

    /**
     * Computed once at construction; it is true only when the thumbnail link text is non-empty.
     */
    val hasPreviewMediumThumbnail: Boolean = previewMediumThumbnail.isNotEmpty()

    /**
     * Nine fields are exported; the preview links and both flags are left out, and isPrivate keeps
     * a camelCase key unlike the others.
     */
    fun toData(): List<Data> = listOf(
        Data("isPrivate", isPrivate),
        Data("media_format", mediaFormat),
        Data("name", name),
        Data("position", position),
        Data("source", source),
        Data("team_id", teamId),
        Data("count_team_media", countTeamMedia),
        Data("id", id),
        Data("href", href)
    )

    fun toLegacyData() = com.cyratia.api.models.internal.Data().also {
        // Each value is converted to text through a template, so a position of -1 is stored as
        // "-1" and isPrivate as "true" or "false".
        toData().forEach { data -> it.put(data.name, "${data.value}") }
    }
}
