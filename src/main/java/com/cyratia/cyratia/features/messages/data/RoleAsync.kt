/*
 * Gets the current team role from the wrapper's role provider, passing only param.forceRefresh, as
 * a non-nullable value.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.models.snapi.TeamRole

suspend fun RoleAsync(
    wrapper: EmailCreateDataWrapper,
    param: EmailCreateDataWrapper.GetParam,
): TeamRole {
    return wrapper.roleProvider.getCurrentRole(param.forceRefresh)
}
