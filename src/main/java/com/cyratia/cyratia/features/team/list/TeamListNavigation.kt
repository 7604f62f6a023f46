/*
 * Turns team-list actions into router calls. Creating a team goes through navigateTo, while the
 * division email screen is pushed as a Forward command through command. Both use the router held
 * by the base navigation class.
 */
package com.cyratia.cyratia.features.team.list

import com.cyratia.core.surfingpandas.SurfingPandaNavigation
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.base.navigation.createDivisionEmail
import com.cyratia.cyratia.base.navigation.createTeam

class TeamListNavigation(router: Router) : SurfingPandaNavigation(router) {
    fun navigateToCreateTeam(isGroup: Boolean) {
        router.navigateTo(createTeam(isGroup))
    }

    fun navigateToCreateDivisionEmail(selectedDivisionId: String, roleId: String, group: String) {
        router.command(NavigationCommand.Forward(createDivisionEmail(selectedDivisionId, roleId, group)))
    }
}
