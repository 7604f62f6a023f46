/*
 * Reads the current user from the shared repository's resource, passing along the caller's refresh
 * flag.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.extensions.firstSuccessData

public suspend fun MemberDetailDataWrapper.getDataCurrentUserAsync(
  param: MemberDetailDataWrapper.Param,
): User {
  return snapiRepository.currentUserResource.firstSuccessData(param.forceRefresh)
}
