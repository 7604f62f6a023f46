/*
 * Serves health-check questionnaire templates, template questions and questionnaires by pairing
 * Room DAO reads with health-check client calls. Each reader is a NetworkBoundEntity or
 * NetworkBoundEntities built from four lambdas: query reads the local cache, fetch calls the
 * server, persist writes the fetched result and shouldFetch decides whether to go to the network.
 * Single rows refresh when the cached row reports itself stale. Lists keep their own last-fetched
 * marker, keyed by url or event id. The update path sends a PUT and writes the server's reply back
 * into the same DAO that questionnaireResource and questionnairesResource query.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireEntity
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateEntity
import com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateQuestionEntity
import com.cyratia.cyratia.core.data.templatefactory.HealthCheckQuestionnaireTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplate
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HealthCheckRepository @Inject constructor(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase
) {

    /**
     * The template is cached under the url it was fetched from, so query and persist must use the
     * same url to find each other's row.
     */
    fun questionnaireTemplateResource(url: String) = NetworkBoundEntity<HealthCheckQuestionnaireTemplate, HealthCheckQuestionnaireTemplateEntity>(
        query = {
            appDatabase.healthCheckQuestionnaireTemplateDao().questionnaireTemplateByUrl(url)
        },
        fetch = {
            networkingManager.healthCheckClient.getHealthCheckQuestionnaireTemplate(url).getFirstItem {
                // Only the first item of the response is mapped.
                HealthCheckQuestionnaireTemplate.fromItem(it)
            }
        },
        persist = {
            appDatabase.healthCheckQuestionnaireTemplateDao().addQuestionnaireTemplate(url, it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    /**
     * The persist lambda stores the questions before it stamps the last-fetched marker. If it
     * fails partway, no marker is written, and the next shouldFetch check still asks for a
     * refetch. A fetch happens when the marker check reports none in the last 12 hours, or when
     * the cached list is empty. For example, a fetch 3 hours ago with 5 cached rows gives false ||
     * false, so no fetch.
     */
    fun questionnaireTemplateQuestionsResource(url: String) = NetworkBoundEntities<HealthCheckQuestionnaireTemplateQuestion, HealthCheckQuestionnaireTemplateQuestionEntity>(
        query = {
            appDatabase.healthCheckQuestionnaireTemplateQuestionDao().questionnaireTemplateQuestionByUrl(url)
        },
        fetch = {
            networkingManager.healthCheckClient.getHealthCheckQuestionnaireTemplateQuestions(url).getItems {
                HealthCheckQuestionnaireTemplateQuestion.fromItem(it)
            }
        },
        persist = {
            appDatabase.healthCheckQuestionnaireTemplateQuestionDao().addQuestionnaireTemplateQuestions(url, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.questionnaireTemplateQuestions(url))
        },
        shouldFetch = {
            val hasNotFetched = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.questionnaireTemplateQuestions(url))
            hasNotFetched || it.isEmpty()
        }
    )

    /**
     * A questionnaire is looked up by both event id and member id. That row is stored with the
     * same addQuestionnaire call used by the update method.
     */
    fun questionnaireResource(eventId: String, memberId: String) = NetworkBoundEntity<HealthCheckQuestionnaire, HealthCheckQuestionnaireEntity>(
        query = {
            appDatabase.healthCheckQuestionnaireDao().questionnaireByEventIdAndMemberId(eventId, memberId)
        },
        fetch = {
            networkingManager.healthCheckClient.getHealthCheckQuestionnaireForMember(eventId, memberId).getFirstItem {
                HealthCheckQuestionnaire.fromItem(it)
            }
        },
        persist = {
            appDatabase.healthCheckQuestionnaireDao().addQuestionnaire(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    /**
     * This uses the same marker-or-empty rule as the template questions, but the marker is keyed
     * by event id.
     */
    fun questionnairesResource(eventId: String) = NetworkBoundEntities<HealthCheckQuestionnaire, HealthCheckQuestionnaireEntity>(
        query = {
            appDatabase.healthCheckQuestionnaireDao().questionnairesByEventId(eventId)
        },
        fetch = {
            networkingManager.healthCheckClient.getHealthCheckQuestionnairesForEvent(eventId).getItems {
                HealthCheckQuestionnaire.fromItem(it)
            }
        },
        persist = {
            appDatabase.healthCheckQuestionnaireDao().addQuestionnaires(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.questionnaires(eventId))
        },
        shouldFetch = {
            val hasNotFetched = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.questionnaires(eventId))
            hasNotFetched || it.isEmpty()
        }
    )

    /**
     * Runs on the IO dispatcher. The request body comes from the template factory for the given
     * status. The first item of the PUT response is mapped and returned.
     */
    suspend fun updateHealthCheckQuestionnaire(questionnaireId: String, healthCheckStatus: HealthCheckStatus): HealthCheckQuestionnaire = withContext(Dispatchers.IO) {
        val response = networkingManager.healthCheckClient.putHealthCheckQuestionnaire(questionnaireId, HealthCheckQuestionnaireTemplateFactory.getUpdateHealthCheckQuestionnaireTemplate(healthCheckStatus).toRequestBody()).getFirstItem {
            HealthCheckQuestionnaire.fromItem(it)
        }
        // The cache gets the server's returned questionnaire, not a locally edited copy, so later
        // queries show what the server accepted. If the PUT throws, this line is never reached.
        appDatabase.healthCheckQuestionnaireDao().addQuestionnaire(response)
        response
    }
}
