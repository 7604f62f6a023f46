/*
 * Fetches the current role through a RoleProvider and posts it to currentRoleLiveData.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.provider.RoleProvider

suspend fun TeamMessagesViewModel.loadCurrentRole() {
    val roleProvider = RoleProvider(appSession.userSession())
    val role = roleProvider.getCurrentRole()

    currentRoleLiveData.postValue(role)
}
