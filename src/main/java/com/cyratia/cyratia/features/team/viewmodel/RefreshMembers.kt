/*
 * Forces the given team session's members resource to refresh.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

suspend fun refreshMembers(session: TeamSession) {
    session.memberRepository.membersResource.forceRefresh()
}
