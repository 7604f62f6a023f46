package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

internal suspend fun TeamMessagesViewModel.refreshEmails(
    session: TeamSession
) {
    // Emails are keyed by this view model's roleId, not teamId.
    session.messageRepository.emailsResource(roleId).forceRefresh()
}
