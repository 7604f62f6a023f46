/*
 * Manages a user's team age group and skill level preferences for a screen. It loads them when
 * created, holds each pick the user makes without saving it, and on save merges those picks into
 * the loaded preferences and writes them back. Repository reads and writes run on the IO
 * dispatcher through the session's team repository. LiveData values are set on Main inside the
 * delegated LoadingObserver's load. Saving depends on the preferences having loaded first.
 */
package com.cyratia.cyratia.features.team.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class TeamAgeAndLevelViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), LoadingObserver by SurfingPandaLoadingObserver() {

    val teamPreferencesLiveData = MutableLiveData<TeamsPreference>()

    /**
     * Picks held until updateTeamPreferences runs; each stays null until its select method is
     * called.
     */
    val selectedAgeGroupLiveData = MutableLiveData<String>()
    val selectedSkillLevelLiveData = MutableLiveData<String>()

    init {
        // The first load passes no forceRefresh, so it uses the default false.
        loadTeamPreferences()
    }

    fun loadTeamPreferences(forceRefresh: Boolean = false) {
        viewModelScope.load(Dispatchers.Main) {
            teamPreferencesLiveData.value = getTeamPreferences(forceRefresh)
        }
    }

    fun updateTeamPreferences(onComplete: () -> Unit) {
        viewModelScope.load(Dispatchers.Main) {
            // If preferences never loaded, nothing is written and onComplete is never called.
            teamPreferencesLiveData.value?.let {
                var updatedPrefs = it
                // Only picks the user made replace fields; choosing just a skill level keeps the
                // loaded age group.
                selectedAgeGroupLiveData.value?.let { ageGroup ->
                    updatedPrefs = updatedPrefs.copy(ageGroup = ageGroup)
                }
                selectedSkillLevelLiveData.value?.let { skillLevel ->
                    updatedPrefs = updatedPrefs.copy(skillLevel = skillLevel)
                }
                // The stored value becomes whatever updatePrefs returns, and onComplete runs only
                // after that write.
                teamPreferencesLiveData.value = putTeamPreferences(updatedPrefs)
                onComplete.invoke()
            }
        }
    }

    fun selectAgeGroup(ageGroup: String) {
        selectedAgeGroupLiveData.value = ageGroup
    }

    fun selectSkillLevel(skillLevel: String) {
        selectedSkillLevelLiveData.value = skillLevel
    }

    private suspend fun getTeamPreferences(forceRefresh: Boolean = false) = withContext(Dispatchers.IO) {
        appSession.userSession()
            .teamSession()
            .teamRepository
            .prefsResource
            .firstSuccessOrNullData(forceRefresh)
    }

    private suspend fun putTeamPreferences(teamsPreference: TeamsPreference) = withContext(Dispatchers.IO) {
        appSession.userSession()
            .teamSession()
            .teamRepository
            .updatePrefs(teamsPreference)
    }
}
