/*
 * Asks the role provider for the current team role, which may be null.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.models.snapi.TeamRole

public suspend fun MemberDetailDataWrapper.getDataRoleAsync(
  param: MemberDetailDataWrapper.Param,
): TeamRole? {
  return roleProvider.getCurrentRole(param.forceRefresh)
}
