/*
 * Serves SnAPI requests through task objects that all share one ItemCache and the client taken
 * from snAPI. Countries, current user, sports, plans and time zones each use a single task built
 * with the repository. Sport, sport positions and plan lookups keep one task per id in a map. Each
 * public LiveData is the task's own resultLiveData object, and each suspend method awaits that
 * same task's execute, so callers that observe and callers that execute reach one instance.
 */
package com.cyratia.core.data.repository

import androidx.lifecycle.MutableLiveData

import com.cyratia.api.SnAPI
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.get.result.GetCountriesResultCompat
import com.cyratia.core.data.task.get.result.GetCurrentUserResult
import com.cyratia.core.data.task.get.result.GetPlanResult
import com.cyratia.core.data.task.get.result.GetPlansResult
import com.cyratia.core.data.task.get.result.GetSportPositionResult
import com.cyratia.core.data.task.get.result.GetSportResult
import com.cyratia.core.data.task.get.result.GetSportsResultCompat
import com.cyratia.core.data.task.get.result.GetTimeZonesResultCompat
import com.cyratia.core.data.task.get.task.GetCountriesTaskCompat
import com.cyratia.core.data.task.get.task.GetCurrentUserTask
import com.cyratia.core.data.task.get.task.GetPlanTask
import com.cyratia.core.data.task.get.task.GetPlansTask
import com.cyratia.core.data.task.get.task.GetSportPositionsTask
import com.cyratia.core.data.task.get.task.GetSportTask
import com.cyratia.core.data.task.get.task.GetSportsTaskCompat
import com.cyratia.core.data.task.get.task.GetTimeZonesTaskCompat
import com.cyratia.core.data.task.post.result.RecordExperienceResult
import com.cyratia.core.data.task.post.task.RecordExperienceTask

class SnapiRepository(private val snAPI: SnAPI, private val itemCache: ItemCache) {

    private val getCountriesTask = GetCountriesTaskCompat(snAPI.snapiClient, itemCache)
    /**
     * Kotlin runs property initializers in textual order, so this line must stay below
     * getCountriesTask; the same holds for every other LiveData property and its task.
     */
    val countriesLiveData: MutableLiveData<GetCountriesResultCompat> = getCountriesTask.resultLiveData

    suspend fun countries(forceRefresh: Boolean): GetCountriesResultCompat = getCountriesTask.execute(forceRefresh)

    private val getCurrentUserTask = GetCurrentUserTask(snAPI.snapiClient, itemCache)
    val currentUserLiveData: MutableLiveData<GetCurrentUserResult> = getCurrentUserTask.resultLiveData

    suspend fun currentUser(forceRefresh: Boolean): GetCurrentUserResult {
        return getCurrentUserTask.execute(forceRefresh)
    }

    /**
     * Entries are only added through getOrPut and never removed here, so each sport id keeps one
     * GetSportTask for as long as the repository lives.
     */
    private val sportTaskMap: MutableMap<String, GetSportTask> = mutableMapOf()

    private fun getSportTask(sportId: String): GetSportTask {
        // getOrPut builds the task on the first request for an id and returns the stored one
        // afterwards; for example, sportLiveData("5") followed by sport("5", true) both reach the
        // same task.
        return sportTaskMap.getOrPut(sportId) {
            GetSportTask(snAPI.snapiClient, sportId, itemCache)
        }
    }

    fun sportLiveData(sportId: String) : MutableLiveData<GetSportResult> {
        return getSportTask(sportId).resultLiveData
    }

    suspend fun sport(sportId: String, forceRefresh: Boolean): GetSportResult {
        return getSportTask(sportId).execute(forceRefresh)
    }

    /**
     * Keyed by sport id like sportTaskMap but held separately, so a sport and its positions use
     * different tasks for the same id.
     */
    private val sportPositionsTaskMap: MutableMap<String, GetSportPositionsTask> = mutableMapOf()

    private fun getSportPositionsTask(sportId: String): GetSportPositionsTask {
        return sportPositionsTaskMap.getOrPut(sportId) {
            GetSportPositionsTask(snAPI.snapiClient, sportId, itemCache)
        }
    }

    fun sportPositionsLiveData(sportId: String): MutableLiveData<GetSportPositionResult> {
        return getSportPositionsTask(sportId).resultLiveData
    }

    suspend fun sportPositions(sportId: String, forceRefresh: Boolean): GetSportPositionResult {
        return getSportPositionsTask(sportId).execute(forceRefresh)
    }

    private val getSportsTask = GetSportsTaskCompat(snAPI.snapiClient, itemCache)
    val sportsResultLiveData: MutableLiveData<GetSportsResultCompat> = getSportsTask.resultLiveData

    suspend fun sports(forceRefresh: Boolean): GetSportsResultCompat = getSportsTask.execute(forceRefresh)

    /**
     * Plan tasks are cached by plan id in the same way as sport tasks.
     */
    private val planTaskMap: MutableMap<String, GetPlanTask> = mutableMapOf()

    private fun getPlanTask(planId: String): GetPlanTask {
        return planTaskMap.getOrPut(planId) {
            GetPlanTask(snAPI.snapiClient, planId, itemCache)
        }
    }

    fun planResultLiveData(planId: String): MutableLiveData<GetPlanResult> {
        return getPlanTask(planId).resultLiveData
    }

    suspend fun plan(planId: String, forceRefresh: Boolean): GetPlanResult {
        return getPlanTask(planId).execute(forceRefresh)
    }

    private val getPlansTask = GetPlansTask(snAPI.snapiClient, itemCache)
    val plansResultLiveData: MutableLiveData<GetPlansResult> = getPlansTask.resultLiveData

    suspend fun plans(forceRefresh: Boolean): GetPlansResult = getPlansTask.execute(forceRefresh)

    /**
     * Unlike the lookups, a new RecordExperienceTask is built on each call and not kept, so there
     * is no LiveData to observe for this request.
     */
    suspend fun recordExperience(url: String): RecordExperienceResult {
        return RecordExperienceTask(snAPI.snapiClient, itemCache, url).execute()
    }

    private val getTimeZonesTask = GetTimeZonesTaskCompat(snAPI.snapiClient, itemCache)
    val timeZonesLiveData: MutableLiveData<GetTimeZonesResultCompat> = getTimeZonesTask.resultLiveData

    suspend fun timeZones(forceRefresh: Boolean): GetTimeZonesResultCompat = getTimeZonesTask.execute(forceRefresh)
}
