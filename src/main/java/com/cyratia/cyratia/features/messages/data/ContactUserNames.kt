package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.UserName

// Maps the team's contacts to user names, refreshing from the network when requested.
suspend fun loadContactUserNames(
    wrapper: EmailCreateDataWrapper,
    teamId: String,
    param: EmailCreateDataWrapper.GetParam
): List<UserName> {
    // forceRefresh is passed straight to firstSuccessData. An empty contact list yields an empty
    // result.
    val contactUserNames = wrapper.userRepository.teamContactsResource(teamId)
            .firstSuccessData(param.forceRefresh)
            .map { UserName.fromContact(it) }

    return contactUserNames
}
