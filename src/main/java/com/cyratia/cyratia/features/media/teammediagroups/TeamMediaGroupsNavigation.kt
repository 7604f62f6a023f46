/*
 * Sends the team media groups screen's navigation requests to the Router: forward into a chosen
 * group, or back out of the screen.
 */
package com.cyratia.cyratia.features.media.teammediagroups

import com.cyratia.cyratia.base.navigation.teamMedia
import com.cyratia.cyratia.features.media.models.TeamMediaNavigation
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.navigation.Router

class TeamMediaGroupsNavigation(private val router: Router) {
    fun navigateToAlbumView(nav: TeamMediaNavigation.AlbumNav) {
        // Every field of AlbumNav, including the album creation event, goes into the teamMedia
        // destination.
        router.command(NavigationCommand.Forward(teamMedia(nav.teamId, nav.roleId, nav.groupId, nav.albumCreationEvent)))
    }

    fun navigateToExit() {
        router.command(NavigationCommand.Back())
    }
}
