package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.base.navigation.AccessRevokedData
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.Router

/**
 * Makes the team list the new root, flagging that access to the current team was revoked.
 */
internal val navigateToTeamListAfterRevoke: (Router, TeamMessagesViewModel) -> Unit =
    { router, vm ->
        router.newRoot(teamList(AccessRevokedData(true, vm.teamName)))
    }
