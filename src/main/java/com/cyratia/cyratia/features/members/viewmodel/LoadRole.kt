/*
 * Creates a RoleProvider from appSession's user session on each call and returns its current
 * TeamRole.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider

internal suspend fun MemberCreateEditViewModel.loadRole(): TeamRole {
    return RoleProvider(appSession.userSession()).getCurrentRole()
}
