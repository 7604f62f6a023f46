/*
 * Wraps the Router for the team list's two targets: the create-team screen, reached through
 * navigateTo, and the division email form, sent as an explicit Forward command.
 */
package com.cyratia.cyratia.features.teamlist

import com.cyratia.cyratia.base.navigation.createDivisionEmail
import com.cyratia.cyratia.base.navigation.createTeam
import com.cyratia.cyratia.navigation.NavigationCommand
import com.cyratia.cyratia.navigation.Router

class TeamListNavigation(private val router: Router) {

    fun navigateToCreateTeam(isGroup: Boolean) {
        router.navigateTo(createTeam(isGroup))
    }

    fun navigateToCreateDivisionEmail(selectedDivisionId: String, roleId: String, group: String) {
        router.command(NavigationCommand.Forward(createDivisionEmail(selectedDivisionId, roleId, group)))
    }
}
