package com.cyratia.cyratia.features.team.viewmodel

suspend fun TeamMessagesViewModel.refreshAlerts() {
    // The alerts resource is keyed by roleId, so only this role's alerts reload.
    appSession.userSession().teamSession().messageRepository.alertsResource(roleId).forceRefresh()
}
