/*
 * Same lookup for the team resource, but passing false to firstSuccessOrNullData.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData

internal suspend fun ConversationViewModel.fetchTeam() = teamRepo.teamResource
    .firstSuccessOrNullData(false)
