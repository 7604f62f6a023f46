/*
 * Force-refreshes the emails resource for roleId, through a passed team session or one taken from
 * appSession's user session.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

internal suspend fun TeamMessagesViewModel.refreshEmails(
    session: TeamSession
) {
    session.messageRepository.emailsResource(roleId).forceRefresh()
}


suspend fun TeamMessagesViewModel.refreshEmails() {
    appSession.userSession().teamSession().messageRepository.emailsResource(roleId).forceRefresh()
}
