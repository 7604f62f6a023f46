/*
 * Holds a team's age-group and skill-level preferences for one screen. initialize loads them from
 * the team repository into teamPreferencesLiveData, and the select methods stage choices in their
 * own LiveData. updateTeamPreferences merges those staged choices into the loaded preferences and
 * saves the result. Repository calls run on Dispatchers.IO, while LiveData writes happen inside
 * the Main-dispatched surf blocks. An update depends on a load having filled
 * teamPreferencesLiveData first.
 */
package com.cyratia.cyratia.features.team.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.surfingpandas.SurfingPandaViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamAgeAndLevelViewModel @Inject constructor(
    private val appSession: AppSession
) : SurfingPandaViewModel() {

    /**
     * Last preferences loaded or saved; it is null until the first load finishes, and a load that
     * yields null clears it again.
     */
    val teamPreferencesLiveData = MutableLiveData<TeamsPreference>()
    /**
     * Staged age group; while it is null, an update keeps the saved ageGroup.
     */
    val selectedAgeGroupLiveData = MutableLiveData<String>()
    val selectedSkillLevelLiveData = MutableLiveData<String>()

    override fun initialize(args: Map<String, Any?>) {
        super.initialize(args)

        loadTeamPreferences()
    }

    /**
     * A null result from the repository is written as is, replacing any earlier value.
     */
    fun loadTeamPreferences(forceRefresh: Boolean = false) {
        viewModelScope.surf(Dispatchers.Main, false) {
            teamPreferencesLiveData.value = getTeamPreferences(forceRefresh)
        }
    }

    fun updateTeamPreferences(onComplete: () -> Unit) {
        viewModelScope.surf(Dispatchers.Main, false) {
            // With no preferences loaded, nothing is saved and onComplete is not called.
            teamPreferencesLiveData.value?.let { preferences ->
                val updatedPrefs = preferences
                    .changeIfNotNull(selectedAgeGroupLiveData.value) {
                        it.copy(ageGroup = selectedAgeGroupLiveData.value ?: preferences.ageGroup)
                    }
                    .changeIfNotNull(selectedSkillLevelLiveData.value) {
                        it.copy(skillLevel = selectedSkillLevelLiveData.value ?: preferences.skillLevel)
                    }

                // A failed update returns null, which keeps the loaded preferences as they
                // are; onComplete still runs, as it alone closes the sheet.
                putTeamPreferences(updatedPrefs)?.let { saved ->
                    teamPreferencesLiveData.value = saved
                }

                onComplete()
            }
        }
    }

    /**
     * Runs block only when value is non-null and otherwise returns the receiver, e.g. with only a
     * skill level staged, the age-group step passes preferences through untouched.
     */
    private fun <T> T.changeIfNotNull(value: Any?, block: (T) -> T): T = value?.let { block(this) } ?: this

    fun selectAgeGroup(ageGroup: String) {
        selectedAgeGroupLiveData.value = ageGroup
    }

    fun selectSkillLevel(skillLevel: String) {
        selectedSkillLevelLiveData.value = skillLevel
    }

    /* SNAPI CALLS */

    private suspend fun getTeamPreferences(forceRefresh: Boolean = false): TeamsPreference? =
        withContext(Dispatchers.IO) {
            // forceRefresh is passed straight to firstSuccessOrNullData.
            appSession.userSession().teamSession().teamRepository.prefsResource.firstSuccessOrNullData(forceRefresh)
        }

    private suspend fun putTeamPreferences(teamsPreference: TeamsPreference): TeamsPreference? = withContext(Dispatchers.IO) {
        // A failed update gives null, as the result type did before.
        runCatching { appSession.userSession().teamSession().teamRepository.updatePrefs(teamsPreference) }.getOrNull()
    }
    /* END SNAPI CALLS */
}
