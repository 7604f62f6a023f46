/*
 * Reads the team preferences from the team repository resource; the result may be null, so callers
 * must handle its absence.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

public suspend fun MemberDetailDataWrapper.getDataTeamPreferencesAsync(
  param: MemberDetailDataWrapper.Param,
): TeamsPreference? {
  return teamRepo.prefsResource
    .firstSuccessOrNullData(param.forceRefresh)
}
