/*
 * Loads team preferences through the same team repository as the team fetch; the result can be
 * null.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

/**
 * Fetch the team prefs.
 */
internal suspend fun LineupManageDataWrapper.fetchTeamPrefsAsync(params: LineupManageDataWrapper.GetDataParam): TeamsPreference? {
  // Only params.refresh is read, passed through unchanged.
  return teamRepo.prefsResource
    .firstSuccessOrNullData(params.refresh)
}
