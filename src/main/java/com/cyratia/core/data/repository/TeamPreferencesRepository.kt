/*
 * Stores per-team UI flags in a preference store named from the team id, so teamId "42" uses
 * "team_42_prefs" and different teams use separate stores.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory

class TeamPreferencesRepository(
    preferenceRepositoryFactory: PreferenceRepositoryFactory,
    teamId: String
) {

    private val repo: PreferenceRepository = preferenceRepositoryFactory.create("team_${teamId}_prefs")

    /**
     * Writes the age-and-level sheet flag into this team's store only.
     */
    fun setAgeAndLevelSheetShown(shown: Boolean) {
        repo.putBoolean(KEY_AGE_AND_LEVEL_SHEET_SHOWN, shown)
    }

    fun getAgeAndLevelSheetShown(): Boolean {
        return repo.getBoolean(KEY_AGE_AND_LEVEL_SHEET_SHOWN)
    }

    companion object {
        private const val KEY_AGE_AND_LEVEL_SHEET_SHOWN = "age_and_level_sheet_shown"
    }
}
