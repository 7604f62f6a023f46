/*
 * Reads the team's messaging permission from the wrapper's team repository.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.MessagingPermission

suspend fun MessagingPermissionAsync(
    wrapper: EmailCreateDataWrapper,
    param: EmailCreateDataWrapper.GetParam,
): MessagingPermission? {
    // The resource takes no id, so forceRefresh is the only input from param, and the result may
    // be null.
    return wrapper.teamRepository.messagingPermissionResource.firstSuccessOrNullData(param.forceRefresh)
}
