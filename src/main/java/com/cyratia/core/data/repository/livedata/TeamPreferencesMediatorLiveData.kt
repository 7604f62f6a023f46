/*
 * Exposes one teams preference from a preferences result stream: results with a non-null error are
 * skipped, then the first entry of prefs is posted, and an empty list posts nothing.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetTeamsPreferencesResultCompat
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.TeamsPreference

class TeamPreferencesMediatorLiveData : ClearableMediatorLiveData<TeamsPreference>() {
    fun setResultSource(resultLiveData: LiveData<GetTeamsPreferencesResultCompat>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            it.prefs.firstOrNull()?.let { postValue(it) }
        }
    }
}
