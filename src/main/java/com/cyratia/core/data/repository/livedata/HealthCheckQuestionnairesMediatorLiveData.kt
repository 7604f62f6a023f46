/*
 * Exposes the questionnaire list taken from Success results of a questionnaires result stream;
 * every other result subtype is ignored, leaving the last posted list in place.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnairesResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

class HealthCheckQuestionnairesMediatorLiveData : ClearableMediatorLiveData<List<HealthCheckQuestionnaire>>() {
    fun setResultSource(resultLiveData: LiveData<GetHealthCheckQuestionnairesResult>) {
        clearSources()
        // Only the Success branch reaches postValue.
        addSource(resultLiveData) { when(it) {
            is GetHealthCheckQuestionnairesResult.Success ->  postValue(it.questionnaires)
            else -> {}
        } }
    }
}
