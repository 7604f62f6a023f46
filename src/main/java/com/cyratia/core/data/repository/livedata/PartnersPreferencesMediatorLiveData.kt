/*
 * Exposes one preferences object, the first of each result's partnersPreferences list; an empty
 * list leaves the last posted value in place, and results are never checked for errors.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetPartnersPreferencesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.PartnersPreferences

class PartnersPreferencesMediatorLiveData : ClearableMediatorLiveData<PartnersPreferences>() {
    fun setResultSource(resultLiveData: LiveData<GetPartnersPreferencesResult>) {
        clearSources()
        addSource(resultLiveData) { it.partnersPreferences.firstOrNull()?.let { postValue(it) } }
    }
}
