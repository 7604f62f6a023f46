/*
 * Reads the current user from snapiRepo's resource through firstSuccessOrNullData, using its
 * default argument.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData

internal suspend fun ConversationViewModel.fetchCurrentUser() = snapiRepo.currentUserResource
    .firstSuccessOrNullData()
