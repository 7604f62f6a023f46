/*
 * Gives screens access to health-check questionnaire data through long-lived fetch tasks, one per
 * template URL, per event-and-member pair, or per event, each built on the shared health-check
 * client and item cache. For a given key, the LiveData getter and the suspend fetch both go
 * through the same task instance, and the first request for that key creates it. Updates do not
 * reuse tasks and build a new one on every call. A separate flag in private SharedPreferences
 * records whether the health-check explainer has been shown.
 */
package com.cyratia.core.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.cyratia.api.SnAPI
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireResult
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireTemplateQuestionsResult
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnaireTemplateResult
import com.cyratia.core.data.task.get.result.GetHealthCheckQuestionnairesResult
import com.cyratia.core.data.task.get.task.GetHealthCheckQuestionnaireTask
import com.cyratia.core.data.task.get.task.GetHealthCheckQuestionnaireTemplateQuestionsTask
import com.cyratia.core.data.task.get.task.GetHealthCheckQuestionnaireTemplateTask
import com.cyratia.core.data.task.get.task.GetHealthCheckQuestionnairesTask
import com.cyratia.core.data.task.put.result.UpdateHealthCheckQuestionnaireResult
import com.cyratia.core.data.task.put.task.UpdateHealthCheckQuestionnaireTask
import com.cyratia.core.models.snapi.HealthCheckStatus

class HealthCheckRepository(private val snAPI: SnAPI, private val itemCache: ItemCache) {

    /**
     * Tasks are kept for the life of this repository, and no entries are ever removed here.
     */
    private val questionnaireTemplateTaskMap: MutableMap<String, GetHealthCheckQuestionnaireTemplateTask> = mutableMapOf()
    private val questionnaireTemplateQuestionsTaskMap: MutableMap<String, GetHealthCheckQuestionnaireTemplateQuestionsTask> = mutableMapOf()
    /**
     * Keyed by the event ID followed directly by the member ID, for example event "e1" with member
     * "m2" gives the key "e1m2".
     */
    private val questionnaireForMembersTaskMap: MutableMap<String, GetHealthCheckQuestionnaireTask> = mutableMapOf()
    private val questionnaireForEventTaskMap: MutableMap<String, GetHealthCheckQuestionnairesTask> = mutableMapOf()

    companion object {
        private const val HEALTH_CHECK_SHARED_PREF_NAME = "health_check_shared_pref_name"
        private const val HEALTH_CHECK_EXPLAINER_SHOWN_KEY = "health_check_explainer_shown"
    }

    /**
     * getOrPut builds the task only on the first request for a URL and returns that same instance
     * afterwards, so the LiveData and the suspend fetch for one URL share its state.
     */
    private fun getQuestionnaireTemplateTask(url: String): GetHealthCheckQuestionnaireTemplateTask = questionnaireTemplateTaskMap.getOrPut(url) {
        GetHealthCheckQuestionnaireTemplateTask(snAPI.healthCheckClient, url, itemCache)
    }

    fun questionnaireTemplateLiveData(url: String): MutableLiveData<GetHealthCheckQuestionnaireTemplateResult> = getQuestionnaireTemplateTask(url).resultLiveData

    /**
     * forceRefresh is handed unchanged to the cached task for this URL.
     */
    suspend fun questionnaireTemplate(url: String, forceRefresh: Boolean): GetHealthCheckQuestionnaireTemplateResult = getQuestionnaireTemplateTask(url).execute(forceRefresh)

    private fun getQuestionnaireTemplateQuestionsTask(url: String): GetHealthCheckQuestionnaireTemplateQuestionsTask = questionnaireTemplateQuestionsTaskMap.getOrPut(url) {
        GetHealthCheckQuestionnaireTemplateQuestionsTask(snAPI.healthCheckClient, url, itemCache)
    }

    fun questionnaireTemplateQuestionsLiveData(url: String): MutableLiveData<GetHealthCheckQuestionnaireTemplateQuestionsResult> = getQuestionnaireTemplateQuestionsTask(url).resultLiveData

    suspend fun questionnaireTemplateQuestions(url: String, forceRefresh: Boolean): GetHealthCheckQuestionnaireTemplateQuestionsResult = getQuestionnaireTemplateQuestionsTask(url).execute(forceRefresh)

    /**
     * The map key joins both IDs with no separator between them.
     */
    private fun getQuestionnaireForMembersTask(eventId: String, memberId: String): GetHealthCheckQuestionnaireTask = questionnaireForMembersTaskMap.getOrPut("$eventId$memberId") {
        GetHealthCheckQuestionnaireTask(snAPI.healthCheckClient, eventId, memberId, itemCache)
    }

    fun questionnaireTemplateForMembersLiveData(eventId: String, memberId: String): MutableLiveData<GetHealthCheckQuestionnaireResult> = getQuestionnaireForMembersTask(eventId, memberId).resultLiveData

    suspend fun questionnaireTemplateForMembers(eventId: String, memberId: String, forceRefresh: Boolean): GetHealthCheckQuestionnaireResult = getQuestionnaireForMembersTask(eventId, memberId).execute(forceRefresh)

    /**
     * Keyed by the event ID alone, separate from the per-member map above.
     */
    private fun getQuestionnaireForEventTask(eventId: String): GetHealthCheckQuestionnairesTask = questionnaireForEventTaskMap.getOrPut(eventId) {
        GetHealthCheckQuestionnairesTask(snAPI.healthCheckClient, eventId, itemCache)
    }

    fun questionnaireForEventLiveData(eventId: String): MutableLiveData<GetHealthCheckQuestionnairesResult> = getQuestionnaireForEventTask(eventId).resultLiveData

    suspend fun questionnaireForEvent(eventId: String, forceRefresh: Boolean): GetHealthCheckQuestionnairesResult = getQuestionnaireForEventTask(eventId).execute(forceRefresh)

    /**
     * Nothing is cached here: each call builds a fresh task with the questionnaire ID, the new
     * status and the event ID, and runs it once.
     */
    suspend fun updateHealthCheckQuestionnaire(eventId: String, questionnaireId: String, healthCheckStatus: HealthCheckStatus): UpdateHealthCheckQuestionnaireResult {
        return UpdateHealthCheckQuestionnaireTask(snAPI.healthCheckClient, questionnaireId, healthCheckStatus, itemCache, eventId).execute()
    }

    /**
     * Returns false until setHealthCheckExplainerShown has written the flag, because false is the
     * default for a missing key.
     */
    fun hasHealthCheckExplainerShown() = CoreApplication.instance.getSharedPreferences(HEALTH_CHECK_SHARED_PREF_NAME, Context.MODE_PRIVATE)
        .getBoolean(HEALTH_CHECK_EXPLAINER_SHOWN_KEY, false)

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences see true at once, so a
     * following read returns true.
     */
    fun setHealthCheckExplainerShown() = CoreApplication.instance.getSharedPreferences(HEALTH_CHECK_SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
        .putBoolean(HEALTH_CHECK_EXPLAINER_SHOWN_KEY, true).apply()
}
