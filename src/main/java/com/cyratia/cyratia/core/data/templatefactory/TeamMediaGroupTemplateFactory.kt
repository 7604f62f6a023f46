/*
 * Builds TeamMediaGroup templates in two ways. The create form takes a few loose values and fills
 * in fixed defaults. The update form copies every listed field of an existing TeamMediaGroup into
 * keyed Data entries.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup

object TeamMediaGroupTemplateFactory {
    /**
     * isPhotos picks media_format: true gives "image" and false gives "file". is_private is always
     * sent as false, and position or source are never set on create.
     */
    fun getCreateTeamMediaGroupTemplate(teamId: String, groupName: String, isPhotos: Boolean): TeamMediaGroupTemplate {
        return TeamMediaGroupTemplate(listOf(
            Data("name", groupName),
            Data("is_private", false),
            Data("media_format", if (isPhotos) "image" else "file"),
            Data("team_id", teamId)
        ))
    }

    /**
     * The whole group goes back, including id, href and count_team_media, so fields the caller
     * left alone are sent with their current values.
     */
    fun getUpdateTeamMediaGroupTemplate(teamMediaGroup: TeamMediaGroup): TeamMediaGroupTemplate {
        return TeamMediaGroupTemplate(listOf(
            Data("is_private", teamMediaGroup.isPrivate),
            Data("media_format", teamMediaGroup.mediaFormat),
            Data("name", teamMediaGroup.name),
            Data("position", teamMediaGroup.position),
            Data("source", teamMediaGroup.source),
            Data("team_id", teamMediaGroup.teamId),
            Data("count_team_media", teamMediaGroup.countTeamMedia),
            Data("id", teamMediaGroup.id),
            Data("href", teamMediaGroup.href)
        ))
    }

    class TeamMediaGroupTemplate(override val data: List<Data>) : TemplateInterface
}
