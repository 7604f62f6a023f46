/*
 * Gathers a team media group, its items, the user's role and an upload command href, together with
 * the ids that locate them, into one immutable value.
 */
package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class TeamMediaViewModelData(
        val teamId: String,
        val roleId: String,
        val groupId: String,
        val userRole: TeamRole,
        val teamMediaGroup: TeamMediaGroup,
        val teamMedia: List<TeamMediaItem>,
        val uploadCommandHref: String
)
