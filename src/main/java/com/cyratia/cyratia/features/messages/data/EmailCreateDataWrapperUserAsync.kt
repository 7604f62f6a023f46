/*
 * Fetches the current user, which may be null, for email creation through the snapi repository's
 * current-user resource, forwarding the caller's forceRefresh flag.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.User

suspend fun EmailCreateDataWrapper.userAsync(param: EmailCreateDataWrapper.GetParam): User? =
    snapiRepository.currentUserResource.firstSuccessOrNullData(
        forceRefresh = param.forceRefresh
    )
