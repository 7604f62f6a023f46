/*
 * Maps a TeamMediaItem to and from a row of the team_media_item table for local caching. The
 * secondary constructor copies every model field into the matching column, and toData copies the
 * columns back into a new TeamMediaItem, so a stored item reads back with the same values.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

/**
 * With id as the only primary key, Room holds at most one row per media item id.
 */
@Entity(tableName = "team_media_item")
data class TeamMediaItemEntity(

        @PrimaryKey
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

) : CacheEntity<TeamMediaItem>() {

    /**
     * Fields are copied by name, so a field added to TeamMediaItem must also be added here, in
     * toData and as a column, or it is dropped on the round trip.
     */
    constructor(teamMediaItem: TeamMediaItem) : this(
            id = teamMediaItem.id,
            type = teamMediaItem.type,
            href = teamMediaItem.href,
            teamId = teamMediaItem.teamId,
            memberId = teamMediaItem.memberId,
            mediaFormat = teamMediaItem.mediaFormat,
            teamMediaGroupId = teamMediaItem.teamMediaGroupId,
            isPrivate = teamMediaItem.isPrivate,
            description = teamMediaItem.description,
            position = teamMediaItem.position,
            mediumUrl = teamMediaItem.mediumUrl,
            isPhoto = teamMediaItem.isPhoto,
            isFile = teamMediaItem.isFile,
            teamMediumPhotoFileLink = teamMediaItem.teamMediumPhotoFileLink

    )

    override fun toData(): TeamMediaItem = TeamMediaItem(
            id = id,
            type = type,
            href = href,
            teamId = teamId,
            memberId = memberId,
            mediaFormat = mediaFormat,
            teamMediaGroupId = teamMediaGroupId,
            isPrivate = isPrivate,
            description = description,
            position = position,
            mediumUrl = mediumUrl,
            isPhoto = isPhoto,
            isFile = isFile,
            teamMediumPhotoFileLink = teamMediumPhotoFileLink
    )

}
