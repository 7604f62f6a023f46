/*
 * Force-refreshes the alerts resource for the view model's roleId, either through a given team
 * session or one fetched from appSession.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

internal suspend fun TeamMessagesViewModel.refreshAlerts(
    session: TeamSession
) {
    session.messageRepository.alertsResource(roleId).forceRefresh()
}


suspend fun TeamMessagesViewModel.refreshAlerts() {
    appSession.userSession().teamSession().messageRepository.alertsResource(roleId).forceRefresh()
}
