/*
 * Exposes the questionnaire template from a result stream. Only Success results post their
 * questionnaire, so any other result leaves the last template unchanged.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.HealthCheckQuestionnaire

class HealthCheckQuestionnaireTemplateMediatorLiveData : ClearableMediatorLiveData<HealthCheckQuestionnaire>() {
    fun setResultSource(resultLiveData: LiveData<GetHealthCheckQuestionnaireResult>) {
        clearSources()
        // Any result that is not Success falls to the empty branch and posts nothing.
        addSource(resultLiveData) { when(it) {
            is GetHealthCheckQuestionnaireResult.Success ->  postValue(it.questionnaire)
            else -> {}
        } }
    }
}
