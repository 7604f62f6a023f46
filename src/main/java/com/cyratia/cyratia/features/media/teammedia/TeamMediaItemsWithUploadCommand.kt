/*
 * Pairs an optional list of team media items with the href that uploads are posted to.
 */
package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

data class TeamMediaItemsWithUploadCommand (
    val items: List<TeamMediaItem>?,
    val uploadCommandHref: String
)
