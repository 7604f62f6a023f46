/*
 * Navigation events the team media screen can emit: view an image at a list position, open a file
 * uri, exit with an edited flag, pick an image, or none.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.net.Uri

import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

sealed class TeamMediaNavigation {
    data class ViewImage(val teamId: String, val roleId: String, val media:List<TeamMediaItem>, val position: Int): TeamMediaNavigation()
    data class ViewFile(val uri: Uri): TeamMediaNavigation()
    data class Exit(val wasEdited: Boolean): TeamMediaNavigation()
    object NoNav: TeamMediaNavigation()
    object ChooseImage: TeamMediaNavigation()
}
