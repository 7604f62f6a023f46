package com.cyratia.cyratia.features.team.viewmodel

suspend fun TeamMessagesViewModel.refreshEmails() {
    // The emails resource is keyed by roleId, so only this role's emails reload.
    appSession.userSession().teamSession().messageRepository.emailsResource(roleId).forceRefresh()
}
