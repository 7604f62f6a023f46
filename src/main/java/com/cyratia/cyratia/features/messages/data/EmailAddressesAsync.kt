/*
 * Loads contact email addresses from the wrapper's member repository for the role given in param.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.EmailAddress

suspend fun EmailAddressesAsync(
    wrapper: EmailCreateDataWrapper,
    param: EmailCreateDataWrapper.GetParam,
): List<EmailAddress>? {
    // Both roleId and forceRefresh come from the same param object, and the list may be null.
    return wrapper.memberRepository.contactEmailAddressesResource(param.roleId).firstSuccessOrNullData(param.forceRefresh)
}
