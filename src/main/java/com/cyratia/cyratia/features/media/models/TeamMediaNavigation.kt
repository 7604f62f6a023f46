/*
 * Navigation outcomes: an album target with team, role and group ids, an exit, or no navigation.
 */
package com.cyratia.cyratia.features.media.models

sealed class TeamMediaNavigation {
    data class AlbumNav(
        val teamId: String,
        val roleId: String,
        val groupId: String,
        val albumCreationEvent: Boolean
    ) : TeamMediaNavigation()

    object NavToExit : TeamMediaNavigation()

    object NoNav : TeamMediaNavigation()
}
