/*
 * Mirrors a TeamMediaGroup as a cache entity field for field, including the group's own teamId, so
 * converting in either direction adds or drops nothing. The secondary constructor reads all
 * fifteen model properties in declaration order, and toData passes them back the same way.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup

data class TeamMediaGroupEntity(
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
) : CacheEntity<TeamMediaGroup>() {
    /**
     * Each model property goes into the primary-constructor slot at the same position, so this
     * order must match the field list above.
     */
    constructor(teamMediaGroup: TeamMediaGroup) : this(
        teamMediaGroup.id,
        teamMediaGroup.isPrivate,
        teamMediaGroup.mediaFormat,
        teamMediaGroup.name,
        teamMediaGroup.position,
        teamMediaGroup.source,
        teamMediaGroup.teamId,
        teamMediaGroup.countTeamMedia,
        teamMediaGroup.previewMedium,
        teamMediaGroup.previewMediumThumbnail,
        teamMediaGroup.isPhotos,
        teamMediaGroup.isFiles,
        teamMediaGroup.teamMediaGroupPhotoFileLink,
        teamMediaGroup.teamMediaLink,
        teamMediaGroup.href
    )

    override fun toData(): TeamMediaGroup {
        // The arguments are positional, so they depend on TeamMediaGroup's constructor taking
        // these fifteen values in exactly this order. Swapping two of the same type, such as
        // isPhotos and isFiles or any two Strings, would still compile but would put values in the
        // wrong fields.
        return TeamMediaGroup(
            id,
            isPrivate,
            mediaFormat,
            name,
            position,
            source,
            teamId,
            countTeamMedia,
            previewMedium,
            previewMediumThumbnail,
            isPhotos,
            isFiles,
            teamMediaGroupPhotoFileLink,
            teamMediaLink,
            href
        )
    }
}
