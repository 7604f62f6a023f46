/*
 * Serves as a per-team facade that turns each team-scoped read or write into a call on a task
 * object. Each task is built from one SnAPI client, the ids given at construction and, in most
 * cases, the shared ItemCache. Reads come in two shapes. Single tasks are created once in property
 * initializers. Keyed tasks are kept in maps and created on first request with getOrPut. Either
 * way, a read exposes the task's resultLiveData and a suspend method that forwards forceRefresh to
 * execute. Writes build a fresh task on every call and return its result directly, and a few reads
 * also get an Rx wrapper built on rxObservableSend. Property initializers run top to bottom, so
 * each LiveData field must stay below the task it reads.
 */
package com.cyratia.core.data.repository

import android.location.Address

import androidx.lifecycle.MutableLiveData

import com.cyratia.api.SnAPI
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetHoyleCardsTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.data.task.delete.task.CancelBatchInvoicingInvoiceTask
import com.cyratia.core.data.task.delete.task.CancelInvoicingInvoiceTask
import com.cyratia.core.data.task.delete.task.DeleteLocationTask
import com.cyratia.core.data.task.delete.task.DeleteOpponentTask
import com.cyratia.core.data.task.delete.task.DeleteTeamFeeTask
import com.cyratia.core.data.task.delete.task.DeleteTrackedItemTask
import com.cyratia.core.data.task.get.result.GetAdvertisementsResult
import com.cyratia.core.data.task.get.result.GetBatchInvoicesAggregatesResult
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResult
import com.cyratia.core.data.task.get.result.GetBatchInvoicesResultCompat
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.data.task.get.result.GetCustomFieldsResult
import com.cyratia.core.data.task.get.result.GetForumPostsResult
import com.cyratia.core.data.task.get.result.GetForumTopicsResult
import com.cyratia.core.data.task.get.result.GetGrantedWepayAccountsResult
import com.cyratia.core.data.task.get.result.GetHoyleCardsResult
import com.cyratia.core.data.task.get.result.GetInvoicePaymentTransactionResult
import com.cyratia.core.data.task.get.result.GetInvoicePaymentsResult
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsInvoicesAggregatesResult
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsResult
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.data.task.get.result.GetLocationResult
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.data.task.get.result.GetMemberBalancesResult
import com.cyratia.core.data.task.get.result.GetMemberPaymentsResult
import com.cyratia.core.data.task.get.result.GetMessagingPermissionsResult
import com.cyratia.core.data.task.get.result.GetOpponentResult
import com.cyratia.core.data.task.get.result.GetPartnersPreferencesResult
import com.cyratia.core.data.task.get.result.GetPaymentNotesResult
import com.cyratia.core.data.task.get.result.GetPlanResult
import com.cyratia.core.data.task.get.result.GetStripeAccountsResult
import com.cyratia.core.data.task.get.result.GetStripeFormFieldsResult
import com.cyratia.core.data.task.get.result.GetStripePaymentsAccountResult
import com.cyratia.core.data.task.get.result.GetTeamFeesResult
import com.cyratia.core.data.task.get.result.GetTeamMediaGroupsResult
import com.cyratia.core.data.task.get.result.GetTeamMediaResult
import com.cyratia.core.data.task.get.result.GetTeamPlanResult
import com.cyratia.core.data.task.get.result.GetTeamPreferencesResult
import com.cyratia.core.data.task.get.result.GetTeamResultsResult
import com.cyratia.core.data.task.get.result.GetTeamStatisticsGroupsResult
import com.cyratia.core.data.task.get.result.GetTeamStatisticsResult
import com.cyratia.core.data.task.get.result.GetTeamsPreferencesResultCompat
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.data.task.get.result.GetTrackedItemResult
import com.cyratia.core.data.task.get.result.GetTrackedItemStatusesResult
import com.cyratia.core.data.task.get.result.GetTrackedItemsResult
import com.cyratia.core.data.task.get.task.GetBatchInvoicesAggregatesTask
import com.cyratia.core.data.task.get.task.GetBatchInvoicesTask
import com.cyratia.core.data.task.get.task.GetBatchInvoicingInvoiceRecipientsTask
import com.cyratia.core.data.task.get.task.GetBatchInvoicingInvoicesTask
import com.cyratia.core.data.task.get.task.GetBulkLocationsTaskCompat
import com.cyratia.core.data.task.get.task.GetBulkOpponentsTaskCompat
import com.cyratia.core.data.task.get.task.GetContactForTeamTask
import com.cyratia.core.data.task.get.task.GetDivisionLocationTask
import com.cyratia.core.data.task.get.task.GetDivisionLocationsTask
import com.cyratia.core.data.task.get.task.GetForumPostsTask
import com.cyratia.core.data.task.get.task.GetForumTopicsTask
import com.cyratia.core.data.task.get.task.GetGrantedWepayAccountsTask
import com.cyratia.core.data.task.get.task.GetInvoiceRecipientsInvoicesAggregatesTask
import com.cyratia.core.data.task.get.task.GetInvoicingBatchInvoicesTaskCompat
import com.cyratia.core.data.task.get.task.GetInvoicingInvoicePaymentTask
import com.cyratia.core.data.task.get.task.GetInvoicingInvoicePaymentTransactionTask
import com.cyratia.core.data.task.get.task.GetInvoicingInvoiceRecipientsTask
import com.cyratia.core.data.task.get.task.GetInvoicingInvoicesTask
import com.cyratia.core.data.task.get.task.GetLeagueCustomFieldTask
import com.cyratia.core.data.task.get.task.GetLocationTask
import com.cyratia.core.data.task.get.task.GetMemberBalancesTask
import com.cyratia.core.data.task.get.task.GetMemberPaymentsTask
import com.cyratia.core.data.task.get.task.GetMessagingPermissionsTask
import com.cyratia.core.data.task.get.task.GetOpponentTask
import com.cyratia.core.data.task.get.task.GetOpponentsTaskCompat
import com.cyratia.core.data.task.get.task.GetPartnersPreferencesTask
import com.cyratia.core.data.task.get.task.GetPaymentNotesTask
import com.cyratia.core.data.task.get.task.GetPlanTask
import com.cyratia.core.data.task.get.task.GetStripeAccountsTask
import com.cyratia.core.data.task.get.task.GetStripeFormFieldsTask
import com.cyratia.core.data.task.get.task.GetStripePaymentsAccountTask
import com.cyratia.core.data.task.get.task.GetTeamAdvertisementsTask
import com.cyratia.core.data.task.get.task.GetTeamCustomFieldTask
import com.cyratia.core.data.task.get.task.GetTeamFeesTask
import com.cyratia.core.data.task.get.task.GetTeamLocationsTaskCompat
import com.cyratia.core.data.task.get.task.GetTeamMediaGroupsTask
import com.cyratia.core.data.task.get.task.GetTeamMediaTaskCompat
import com.cyratia.core.data.task.get.task.GetTeamPlansTask
import com.cyratia.core.data.task.get.task.GetTeamPreferencesTask
import com.cyratia.core.data.task.get.task.GetTeamResultsTask
import com.cyratia.core.data.task.get.task.GetTeamStatisticsGroupsTask
import com.cyratia.core.data.task.get.task.GetTeamStatisticsTask
import com.cyratia.core.data.task.get.task.GetTeamTaskCompat
import com.cyratia.core.data.task.get.task.GetTeamsPreferenceTaskCompat
import com.cyratia.core.data.task.get.task.GetTrackedItemStatusesForTrackedItemTask
import com.cyratia.core.data.task.get.task.GetTrackedItemStatusesTask
import com.cyratia.core.data.task.get.task.GetTrackedItemTask
import com.cyratia.core.data.task.get.task.GetTrackedItemsTask
import com.cyratia.core.data.task.post.result.CreatePaymentNoteResult
import com.cyratia.core.data.task.post.result.CreateTeamMediaGroupResult
import com.cyratia.core.data.task.post.result.RefundInvoicePaymentResult
import com.cyratia.core.data.task.post.result.SaveInvoicePaymentResult
import com.cyratia.core.data.task.post.task.BackfillLocationAddressTask
import com.cyratia.core.data.task.post.task.CreateBatchInvoiceWithInvoicesTask
import com.cyratia.core.data.task.post.task.CreateInvoiceFromBatchInvoiceTask
import com.cyratia.core.data.task.post.task.CreatePaymentNoteTask
import com.cyratia.core.data.task.post.task.CreateTeamMediaGroupTask
import com.cyratia.core.data.task.post.task.CreateTrackedItemTask
import com.cyratia.core.data.task.post.task.CreateUpdateLocationTask
import com.cyratia.core.data.task.post.task.CreateUpdateOpponentTask
import com.cyratia.core.data.task.post.task.CreateUpdateTeamFeeTask
import com.cyratia.core.data.task.post.task.CreateWePayAccountWithAccessTask
import com.cyratia.core.data.task.post.task.ImportLocationsTask
import com.cyratia.core.data.task.post.task.ImportOpponentsTask
import com.cyratia.core.data.task.post.task.PutStripePaymentsAccountTask
import com.cyratia.core.data.task.post.task.RefundInvoicingInvoicePaymentTask
import com.cyratia.core.data.task.post.task.ResendInvoiceTask
import com.cyratia.core.data.task.post.task.SaveInvoicingInvoicePaymentsTask
import com.cyratia.core.data.task.post.task.SendInvoiceMessagesTask
import com.cyratia.core.data.task.post.task.SendWePayConfirmationMailTask
import com.cyratia.core.data.task.post.task.UpdateMemberPaymentTask
import com.cyratia.core.data.task.post.task.UpdateTeamTimeZoneTask
import com.cyratia.core.data.task.post.task.UpdateTrackedItemStatusTask
import com.cyratia.core.data.task.put.result.CreateUpdateTeamFeeResult
import com.cyratia.core.data.task.put.result.UpdateMemberPaymentResult
import com.cyratia.core.data.task.put.result.UpdatePartnersPreferencesResult
import com.cyratia.core.data.task.put.result.UpdateTeamResult
import com.cyratia.core.data.task.put.result.UpdateTeamsPreferenceResult
import com.cyratia.core.data.task.put.task.UpdatePartnersPreferencesTask
import com.cyratia.core.data.task.put.task.UpdateTeamTask
import com.cyratia.core.data.task.put.task.UpdateTeamsPreferenceTask
import com.cyratia.core.data.task.put.task.UpdateTrackedItemTask
import com.cyratia.core.models.mutable.MemberPaymentMutable
import com.cyratia.core.models.mutable.PaymentNoteMutable
import com.cyratia.core.models.mutable.TeamFeeMutable
import com.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.core.models.snapi.Location
import com.cyratia.core.models.snapi.Opponent
import com.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.TrackedItemStatus
import com.cyratia.core.utils.rxObservableSend

import io.reactivex.Observable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.RequestBody

/**
 * userId and teamId are fixed for the life of the object, so every task built from teamId targets
 * this one team; the bulk methods take their own list of team ids instead. roleId, appVersionName
 * and appSettingsRepository are plain constructor parameters, not properties. They can only be
 * read inside property initializers, which is why hoyleCardsTask is built from them at
 * construction.
 */
class TeamRepository(
    private val snAPI: SnAPI,
    private val userId: String,
    private val teamId: String,
    roleId: String,
    private val itemCache: ItemCache,
    appVersionName: String,
    appSettingsRepository: AppSettingsRepository
) {

    /**
     * Built once when the repository is constructed; team() and teamResultLiveData both reach this
     * same instance, so the suspend read and the observable share one task object.
     */
    private val getTeamTask = GetTeamTaskCompat(snAPI.teamsClient, teamId, itemCache)

    /**
     * Reads the task's resultLiveData once, during construction, and keeps that reference. Kotlin
     * rejects reading a property in an initializer before its own initializer has run, so this
     * line must stay below getTeamTask.
     */
    val teamResultLiveData: MutableLiveData<GetTeamsResultCompat> = getTeamTask.resultLiveData

    /**
     * Passes forceRefresh through unchanged; how cached data and a refresh are weighed is left
     * entirely to the task's execute.
     */
    suspend fun team(forceRefresh: Boolean): GetTeamsResultCompat {
        return getTeamTask.execute(forceRefresh)
    }

    /**
     * Offers the same read to Rx callers by passing the suspend call team(forceRefresh) as a block
     * to rxObservableSend and returning its Observable; the out projection lets the helper produce
     * a subtype of the result type.
     */
    fun rxTeam(forceRefresh: Boolean): Observable<out GetTeamsResultCompat> {
        return rxObservableSend {
            team(forceRefresh)
        }
    }


    /**
     * Builds a new UpdateTeamTask on every call rather than reusing a stored one; it gets the
     * shared itemCache, and its result is returned as is without getTeamTask being executed.
     */
    suspend fun updateTeam(team: Team): UpdateTeamResult {
        return UpdateTeamTask(snAPI.teamsClient, team, itemCache).execute()
    }

    /**
     * One fees task per repository, keyed to teamId; teamFeesResultLiveData and teamFees both
     * reach it.
     */
    private val getTeamFeesTask = GetTeamFeesTask(snAPI.teamsClient, teamId, itemCache)

    val teamFeesResultLiveData: MutableLiveData<GetTeamFeesResult> =
        getTeamFeesTask.resultLiveData

    suspend fun teamFees(forceRefresh: Boolean): GetTeamFeesResult {
        return getTeamFeesTask.execute(forceRefresh)
    }

    /**
     * createTeamFee and updateTeamFee build the same CreateUpdateTeamFeeTask from the given
     * TeamFeeMutable. Nothing in this class tells a create from an update, so the difference rests
     * with the task and the mutable it receives.
     */
    suspend fun createTeamFee(teamFeeMutable: TeamFeeMutable): CreateUpdateTeamFeeResult {
        return CreateUpdateTeamFeeTask(snAPI.teamsClient, teamFeeMutable, itemCache).execute()
    }

    suspend fun updateTeamFee(teamFee: TeamFeeMutable): CreateUpdateTeamFeeResult {
        return CreateUpdateTeamFeeTask(snAPI.teamsClient, teamFee, itemCache).execute()
    }

    /**
     * Only the fee id is handed over; a new DeleteTeamFeeTask with the shared cache is built per
     * call, and getTeamFeesTask is not executed afterwards.
     */
    suspend fun deleteTeamFee(teamFeeId: String): SimpleResult {
        return DeleteTeamFeeTask(snAPI.teamsClient, teamFeeId, itemCache).execute()
    }

    /**
     * Preferences read through the Compat task type. teamPreferencesTask below is a different task
     * type with a different result type, and the two are not linked here.
     */
    private val getTeamPrefsTask = GetTeamsPreferenceTaskCompat(snAPI.teamsClient, teamId, itemCache)

    val teamPrefsResultLiveData: MutableLiveData<GetTeamsPreferencesResultCompat> =
        getTeamPrefsTask.resultLiveData

    suspend fun prefs(forceRefresh: Boolean): GetTeamsPreferencesResultCompat {
        return getTeamPrefsTask.execute(forceRefresh)
    }

    /**
     * Same Rx wrapping as rxTeam, applied to prefs(forceRefresh).
     */
    fun rxPrefs(forceRefresh: Boolean): Observable<out GetTeamsPreferencesResultCompat> {
        return rxObservableSend {
            prefs(forceRefresh)
        }
    }

    /**
     * Holds one GetPlanTask per planId, created on first use and kept for the repository's
     * lifetime. Entries are never removed, so the map gains one entry for each distinct planId
     * seen.
     */
    private val planTaskMap = mutableMapOf<String, GetPlanTask>()

    /**
     * getOrPut returns the stored task or builds one with snapiClient, not teamsClient, and stores
     * it. For example, calling with "p1" twice builds one task; a later call with "p2" adds a
     * second.
     */
    private fun getPlanTask(planId: String): GetPlanTask {
        return planTaskMap.getOrPut(planId) { GetPlanTask(snAPI.snapiClient, planId, itemCache) }
    }

    /**
     * Both this and plan() go through getPlanTask, so a LiveData taken here belongs to the very
     * task that plan executes for the same id.
     */
    fun planLiveData(planId: String): MutableLiveData<GetPlanResult> {
        return getPlanTask(planId).resultLiveData
    }

    suspend fun plan(planId: String, forceRefresh: Boolean): GetPlanResult {
        return getPlanTask(planId).execute(forceRefresh)
    }

    /**
     * Unlike most reads here, its LiveData is exposed through a function rather than a field. The
     * function returns the same resultLiveData object on each call.
     */
    private val teamPreferencesTask = GetTeamPreferencesTask(snAPI.teamsClient, teamId, itemCache)

    fun teamPreferencesLiveData(): MutableLiveData<GetTeamPreferencesResult> {
        return teamPreferencesTask.resultLiveData
    }

    suspend fun teamPreferences(forceRefresh: Boolean): GetTeamPreferencesResult {
        return teamPreferencesTask.execute(forceRefresh)
    }

    private val getTeamPlansTask = GetTeamPlansTask(snAPI.teamsClient, teamId, itemCache)

    /**
     * The field name starts with get, unlike its siblings, but it is an ordinary property
     * initialized from getTeamPlansTask.
     */
    val getTeamPlansLiveData: MutableLiveData<GetTeamPlanResult> =
        getTeamPlansTask.resultLiveData

    suspend fun teamPlans(forceRefresh: Boolean): GetTeamPlanResult {
        return getTeamPlansTask.execute(forceRefresh)
    }

    /**
     * Same Rx wrapping as rxTeam, applied to teamPlans(forceRefresh).
     */
    fun rxTeamPlans(forceRefresh: Boolean): Observable<out GetTeamPlanResult> {
        return rxObservableSend {
            teamPlans(forceRefresh)
        }
    }

    /**
     * The only task in this class built on advertisementsClient; it is still scoped by teamId and
     * shares the cache.
     */
    private val getTeamAdvertisementsTask = GetTeamAdvertisementsTask(snAPI.advertisementsClient, teamId, itemCache)

    val teamAdvertisementsResultLiveData: MutableLiveData<GetAdvertisementsResult> =
        getTeamAdvertisementsTask.resultLiveData

    suspend fun teamAdvertisements(forceRefresh: Boolean): GetAdvertisementsResult {
        return getTeamAdvertisementsTask.execute(forceRefresh)
    }

    /**
     * Topics and posts are two independent tasks; neither is executed when the other is.
     */
    private val forumTopicsTask = GetForumTopicsTask(snAPI.teamsClient, teamId, itemCache)

    val forumTopicsLiveData: MutableLiveData<GetForumTopicsResult> =
        forumTopicsTask.resultLiveData

    suspend fun forumTopics(forceRefresh: Boolean): GetForumTopicsResult {
        return forumTopicsTask.execute(forceRefresh)
    }

    /**
     * Built from teamId alone, with no topic id, so there is a single forum-posts task and
     * forumPosts takes no key.
     */
    private val forumPostsTask = GetForumPostsTask(snAPI.teamsClient, teamId, itemCache)

    val forumPostsLiveData: MutableLiveData<GetForumPostsResult> =
        forumPostsTask.resultLiveData

    suspend fun forumPosts(forceRefresh: Boolean): GetForumPostsResult {
        return forumPostsTask.execute(forceRefresh)
    }

    /**
     * One results task per repository, keyed to teamId and read through teamsClient.
     */
    private val teamResultsTask = GetTeamResultsTask(snAPI.teamsClient, teamId, itemCache)

    val teamResultsLiveData: MutableLiveData<GetTeamResultsResult> = teamResultsTask.resultLiveData

    suspend fun teamResults(forceRefresh: Boolean): GetTeamResultsResult {
        return teamResultsTask.execute(forceRefresh)
    }

    /**
     * Team locations are read through eventsClient, not teamsClient. The Compat task and its
     * GetLocationsResult are shared by teamLocationsLiveData and teamLocations.
     */
    private val teamLocationsTask = GetTeamLocationsTaskCompat(snAPI.eventsClient, teamId, itemCache)

    val teamLocationsLiveData: MutableLiveData<GetLocationsResult> = teamLocationsTask.resultLiveData

    suspend fun teamLocations(forceRefresh: Boolean): GetLocationsResult {
        return teamLocationsTask.execute(forceRefresh)
    }

    /**
     * Holds one task per locationId, kept after first use and never removed.
     */
    private val locationTaskMap = mutableMapOf<String, GetLocationTask>()

    private fun locationTask(locationId: String): GetLocationTask {
        return locationTaskMap.getOrPut(locationId) { GetLocationTask(snAPI.eventsClient, locationId, itemCache) }
    }

    /**
     * A single location still yields GetLocationsResult, the same type as the team list, while the
     * location writes below return GetLocationResult.
     */
    fun locationLiveData(locationId: String): MutableLiveData<GetLocationsResult> {
        return locationTask(locationId).resultLiveData
    }

    suspend fun location(locationId: String, forceRefresh: Boolean): GetLocationsResult {
        return locationTask(locationId).execute(forceRefresh)
    }

    /**
     * One method serves both creating and updating. This class passes the Location through
     * unchanged to a new task and does not tell the two cases apart.
     */
    suspend fun createUpdateLocation(location: Location): GetLocationResult {
        return CreateUpdateLocationTask(snAPI.eventsClient, location, itemCache).execute()
    }

    /**
     * Sends the platform Address for an existing location id through a new
     * BackfillLocationAddressTask; the result type matches createUpdateLocation.
     */
    suspend fun backfillLocationAddress(
        locationId: String,
        address: Address
    ): GetLocationResult {
        return BackfillLocationAddressTask(snAPI.eventsClient, locationId, address, itemCache).execute()
    }

    /**
     * A fresh delete task per call; the per-id task in locationTaskMap, if any, is left in the
     * map.
     */
    suspend fun deleteLocation(locationId: String): SimpleResult {
        return DeleteLocationTask(snAPI.eventsClient, locationId, itemCache).execute()
    }

    /**
     * Keyed by a String built from the list, not by the list itself; see getBulkLocationsTask for
     * how that key is formed.
     */
    private val getBulkLocationsTaskMap = mutableMapOf<String, GetBulkLocationsTaskCompat>()

    /**
     * joinToString uses ", " as its separator. So ["a","b"] gives the key "a, b" while ["b","a"]
     * gives "b, a", and the same ids in another order build and keep a second task. The stored
     * task keeps the list from its first call. It reads through teamsClient, while single-location
     * reads use eventsClient.
     */
    private fun getBulkLocationsTask(teamIds: List<String>): GetBulkLocationsTaskCompat {
        return getBulkLocationsTaskMap.getOrPut(teamIds.joinToString()) {
            GetBulkLocationsTaskCompat(snAPI.teamsClient, teamIds, itemCache)
        }
    }

    fun bulkLocationsLiveData(teamIds: List<String>): MutableLiveData<GetLocationResult> {
        return getBulkLocationsTask(teamIds).resultLiveData
    }

    /**
     * Shares the task, and so the LiveData, of bulkLocationsLiveData whenever the joined key
     * matches.
     */
    suspend fun bulkLocations(teamIds: List<String>, forceRefresh: Boolean): GetLocationResult {
        return getBulkLocationsTask(teamIds).execute(forceRefresh)
    }

    /**
     * locationIds is one String, not a list. It is passed unchanged, with this team's id, to a new
     * ImportLocationsTask.
     */
    suspend fun importLocations(locationIds: String): GetLocationResult {
        return ImportLocationsTask(snAPI.teamsClient, teamId, locationIds, itemCache).execute()
    }

    /**
     * Holds one task per divisionId; the division id alone decides reuse, and teamId is not passed
     * to these tasks.
     */
    private val divisionLocationsTaskMap = mutableMapOf<String, GetDivisionLocationsTask>()

    private fun divisionLocationsTask(divisionId: String): GetDivisionLocationsTask {
        return divisionLocationsTaskMap.getOrPut(divisionId) {
            GetDivisionLocationsTask(
                snAPI.eventsClient,
                divisionId,
                itemCache
            )
        }
    }

    fun divisionLocationsLiveData(divisionId: String): MutableLiveData<GetLocationsResult> {
        return divisionLocationsTask(divisionId).resultLiveData
    }

    suspend fun divisionLocations(divisionId: String, forceRefresh: Boolean): GetLocationsResult {
        return divisionLocationsTask(divisionId).execute(forceRefresh)
    }

    /**
     * Keyed by locationId but separate from locationTaskMap. The same id used here and in
     * location() gives two distinct tasks, each with its own LiveData.
     */
    private val divisionLocationTaskMap = mutableMapOf<String, GetDivisionLocationTask>()

    private fun divisionLocationTask(locationId: String): GetDivisionLocationTask {
        return divisionLocationTaskMap.getOrPut(locationId) {
            GetDivisionLocationTask(
                snAPI.eventsClient,
                locationId,
                itemCache
            )
        }
    }

    fun divisionLocationLiveData(locationId: String): MutableLiveData<GetLocationsResult> {
        return divisionLocationTask(locationId).resultLiveData
    }

    suspend fun divisionLocation(locationId: String, forceRefresh: Boolean): GetLocationsResult {
        return divisionLocationTask(locationId).execute(forceRefresh)
    }

    /**
     * Media tasks are keyed by groupId alone; teamId is neither part of the key nor passed to the
     * task.
     */
    private val teamMediaTaskMap = mutableMapOf<String, GetTeamMediaTaskCompat>()

    private fun teamMediaTask(groupId: String): GetTeamMediaTaskCompat {
        return teamMediaTaskMap.getOrPut(groupId) {
            GetTeamMediaTaskCompat(
                snAPI.teamsClient,
                groupId,
                itemCache
            )
        }
    }

    fun teamMediaLiveData(groupId: String): MutableLiveData<GetTeamMediaResult> {
        return teamMediaTask(groupId).resultLiveData
    }

    suspend fun teamMedia(groupId: String, forceRefresh: Boolean): GetTeamMediaResult {
        return teamMediaTask(groupId).execute(forceRefresh)
    }

    /**
     * The list of media groups for this team. createTeamMediaGroup and removeGroupIdFromCache
     * below do not execute this task.
     */
    private val teamMediaGroupsTask = GetTeamMediaGroupsTask(snAPI.teamsClient, teamId, itemCache)

    val teamMediaGroupsLiveData: MutableLiveData<GetTeamMediaGroupsResult> =
        teamMediaGroupsTask.resultLiveData

    suspend fun teamMediaGroups(forceRefresh: Boolean): GetTeamMediaGroupsResult {
        return teamMediaGroupsTask.execute(forceRefresh)
    }

    /**
     * Balances and payments are separate team-scoped tasks; updateMemberPayment below executes
     * neither.
     */
    private val memberBalancesTask = GetMemberBalancesTask(snAPI.teamsClient, teamId, itemCache)

    val memberBalancesLiveData: MutableLiveData<GetMemberBalancesResult> =
        memberBalancesTask.resultLiveData

    suspend fun memberBalances(forceRefresh: Boolean): GetMemberBalancesResult {
        return memberBalancesTask.execute(forceRefresh)
    }

    private val memberPaymentsTask = GetMemberPaymentsTask(snAPI.teamsClient, teamId, itemCache)

    val memberPaymentsLiveData: MutableLiveData<GetMemberPaymentsResult> =
        memberPaymentsTask.resultLiveData

    suspend fun memberPayments(forceRefresh: Boolean): GetMemberPaymentsResult {
        return memberPaymentsTask.execute(forceRefresh)
    }

    /**
     * Builds a new UpdateMemberPaymentTask from the mutable model and returns its result without
     * executing memberPaymentsTask.
     */
    suspend fun updateMemberPayment(memberPaymentMutable: MemberPaymentMutable): UpdateMemberPaymentResult {
        return UpdateMemberPaymentTask(
            snAPI.teamsClient,
            memberPaymentMutable,
            itemCache
        ).execute()
    }

    /**
     * One payment-notes task per team; createPaymentNote below builds its own task instead of
     * going through this one.
     */
    private val paymentNotesTask = GetPaymentNotesTask(snAPI.teamsClient, teamId, itemCache)

    val paymentNotesLiveData: MutableLiveData<GetPaymentNotesResult> =
        paymentNotesTask.resultLiveData

    suspend fun paymentNotes(forceRefresh: Boolean): GetPaymentNotesResult {
        return paymentNotesTask.execute(forceRefresh)
    }

    suspend fun createPaymentNote(paymentNoteMutable: PaymentNoteMutable): CreatePaymentNoteResult {
        return CreatePaymentNoteTask(snAPI.teamsClient, paymentNoteMutable, itemCache).execute()
    }

    /**
     * The batch-invoice list for this team, read through teamsClient; the invoicing maps further
     * down use invoicesClient.
     */
    private val batchInvoicesTask = GetBatchInvoicesTask(snAPI.teamsClient, teamId, itemCache)

    val batchInvoicesLiveData: MutableLiveData<GetBatchInvoicesResult> =
        batchInvoicesTask.resultLiveData

    suspend fun batchInvoices(forceRefresh: Boolean): GetBatchInvoicesResult {
        return batchInvoicesTask.execute(forceRefresh)
    }

    /**
     * Argument order here is client, itemCache, teamId, unlike most tasks in this class. The
     * invoice-recipients aggregates task below uses the same order.
     */
    private val getBatchInvoicesAggregatesTask =
        GetBatchInvoicesAggregatesTask(snAPI.teamsClient, itemCache, teamId)

    val batchInvoicesAggregatesResultLiveData: MutableLiveData<GetBatchInvoicesAggregatesResult> =
        getBatchInvoicesAggregatesTask.resultLiveData

    suspend fun batchInvoicesAggregates(forceRefresh: Boolean): GetBatchInvoicesAggregatesResult {
        return getBatchInvoicesAggregatesTask.execute(forceRefresh)
    }

    private val getInvoiceRecipientsInvoicesAggregatesTask =
        GetInvoiceRecipientsInvoicesAggregatesTask(snAPI.teamsClient, itemCache, teamId)

    val invoiceRecipientsInvoicesAggregatesResultLiveData: MutableLiveData<GetInvoiceRecipientsInvoicesAggregatesResult> =
        getInvoiceRecipientsInvoicesAggregatesTask.resultLiveData

    suspend fun invoiceRecipientsInvoicesAggregates(forceRefresh: Boolean): GetInvoiceRecipientsInvoicesAggregatesResult {
        return getInvoiceRecipientsInvoicesAggregatesTask.execute(forceRefresh)
    }

    /**
     * Granted WePay accounts for this team; the WePay writes near the end of the class build their
     * own tasks and do not execute this one.
     */
    private val grantedWepayAccountsTask =
        GetGrantedWepayAccountsTask(snAPI.teamsClient, teamId, itemCache)

    val grantedWepayAccountsLiveData: MutableLiveData<GetGrantedWepayAccountsResult> =
        grantedWepayAccountsTask.resultLiveData

    suspend fun grantedWepayAccounts(forceRefresh: Boolean): GetGrantedWepayAccountsResult {
        return grantedWepayAccountsTask.execute(forceRefresh)
    }

    /**
     * Keyed by partnerName only. userId and teamId are fixed for the repository, so the name alone
     * tells these tasks apart.
     */
    private val partnersPreferencesTaskMap = mutableMapOf<String, GetPartnersPreferencesTask>()

    private fun getPartnersPreferencesTask(partnerName: String): GetPartnersPreferencesTask {
        return partnersPreferencesTaskMap.getOrPut(partnerName) {
            GetPartnersPreferencesTask(
                snAPI.partnersClient,
                userId,
                teamId,
                partnerName,
                itemCache
            )
        }
    }

    fun partnersPreferencesLiveData(partnerName: String): MutableLiveData<GetPartnersPreferencesResult> {
        return getPartnersPreferencesTask(partnerName).resultLiveData
    }

    suspend fun partnersPreferences(partnerName: String, forceRefresh: Boolean): GetPartnersPreferencesResult {
        return getPartnersPreferencesTask(partnerName).execute(forceRefresh)
    }

    /**
     * The request body is built here by PartnersPreferences.updateOptionValueBody from userId,
     * teamId, the preference id and the flag, and teamId is also passed to the task. No partner
     * name is involved, so no task in partnersPreferencesTaskMap is touched.
     */
    suspend fun updatePartnersPreferences(partnerPreferenceId: String, optionValue: Boolean): UpdatePartnersPreferencesResult {
        return UpdatePartnersPreferencesTask(
            snAPI.partnersClient,
            teamId,
            PartnersPreferences.updateOptionValueBody(
                userId,
                teamId,
                partnerPreferenceId,
                optionValue
            ),
            itemCache
        ).execute()
    }

    /**
     * Builds the create request as four name/value Data entries wrapped in a Template. For
     * example, ("Photos", true) with teamId "42" gives name=Photos, is_private=false,
     * media_format=image, team_id=42. With isPhotos false, media_format becomes file, and
     * is_private is false in every case.
     */
    private fun createTeamMediaGroupTemplate(groupName: String, isPhotos: Boolean): Template {
        val dataList = ArrayList<Data>()
        dataList.add(Data("name", groupName))
        dataList.add(Data("is_private", false))
        dataList.add(Data("media_format", if (isPhotos) "image" else "file"))
        dataList.add(Data("team_id", teamId))

        return Template(dataList)
    }

    /**
     * The template is built first and then handed to a new CreateTeamMediaGroupTask;
     * teamMediaGroupsTask is not executed by this method.
     */
    suspend fun createTeamMediaGroup(groupName: String, isPhotos: Boolean): CreateTeamMediaGroupResult {
        val template = createTeamMediaGroupTemplate(groupName, isPhotos)
        return CreateTeamMediaGroupTask(snAPI.teamsClient, template, itemCache).execute()
    }

    /**
     * Takes the TeamsPreference model, which matches the Compat prefs task, and writes it through
     * a new task per call.
     */
    suspend fun updatePrefs(teamsPreference: TeamsPreference): UpdateTeamsPreferenceResult {
        return UpdateTeamsPreferenceTask(snAPI.teamsClient, teamsPreference, itemCache).execute()
    }

    /**
     * Unlike the other stored read tasks, it is built without itemCache. It takes roleId and
     * appVersionName from the constructor and reads appSettingsRepository.hoyleRefreshTimeInterval
     * once, when the repository is built, passing that value in.
     */
    private val hoyleCardsTask = GetHoyleCardsTask(snAPI.hoyleClient,
        roleId,
        teamId,
        appVersionName,
        appSettingsRepository.hoyleRefreshTimeInterval
    )

    val hoyleCardsLiveData: MutableLiveData<GetHoyleCardsResult> = hoyleCardsTask.resultLiveData

    suspend fun hoyleCards(forceRefresh: Boolean): GetHoyleCardsResult {
        return hoyleCardsTask.execute(forceRefresh)
    }

    /**
     * Statistics and statistics groups are separate tasks with separate LiveData, both keyed to
     * teamId.
     */
    private val teamStatisticsTask = GetTeamStatisticsTask(snAPI.teamsClient, teamId, itemCache)

    val teamStatisticsLiveData: MutableLiveData<GetTeamStatisticsResult> =
        teamStatisticsTask.resultLiveData

    suspend fun teamStatistics(forceRefresh: Boolean): GetTeamStatisticsResult {
        return teamStatisticsTask.execute(forceRefresh)
    }

    /**
     * Returns at once, because the removal runs in a coroutine launched in GlobalScope, which is
     * not bound to any lifecycle and may finish after the caller has moved on. The cache key is
     * "team_media_groups" followed directly by teamId, so teamId "42" gives "team_media_groups42",
     * and groupId names the entry removed under it.
     */
    fun removeGroupIdFromCache(groupId: String) {
        GlobalScope.launch {
            itemCache.remove("team_media_groups" + teamId, groupId)
        }
    }

    private val teamStatisticsGroupsTask =
        GetTeamStatisticsGroupsTask(snAPI.teamsClient, teamId, itemCache)

    val teamStatisticsGroupsLiveData: MutableLiveData<GetTeamStatisticsGroupsResult> =
        teamStatisticsGroupsTask.resultLiveData

    suspend fun teamStatisticsGroups(forceRefresh: Boolean): GetTeamStatisticsGroupsResult {
        return teamStatisticsGroupsTask.execute(forceRefresh)
    }

    /**
     * Holds one task per opponentId, read through eventsClient and kept after first use.
     */
    private val getOpponentTaskMap = mutableMapOf<String, GetOpponentTask>()

    private fun getOpponentTask(opponentId: String): GetOpponentTask {
        return getOpponentTaskMap.getOrPut(opponentId) {
            GetOpponentTask(
                snAPI.eventsClient,
                opponentId,
                itemCache
            )
        }
    }

    /**
     * A single opponent and the opponent list share the GetOpponentResult type, so a caller cannot
     * tell them apart by type alone.
     */
    fun opponentLiveData(opponentId: String): MutableLiveData<GetOpponentResult> {
        return getOpponentTask(opponentId).resultLiveData
    }

    suspend fun opponent(opponentId: String, forceRefresh: Boolean): GetOpponentResult {
        return getOpponentTask(opponentId).execute(forceRefresh)
    }

    /**
     * The team's opponent list, read through eventsClient with the Compat task.
     */
    private val getOpponentsTask = GetOpponentsTaskCompat(snAPI.eventsClient, teamId, itemCache)

    val opponentsLiveData: MutableLiveData<GetOpponentResult> =
        getOpponentsTask.resultLiveData

    suspend fun opponents(forceRefresh: Boolean): GetOpponentResult {
        return getOpponentsTask.execute(forceRefresh)
    }

    /**
     * As with locations, one method serves create and update, and the Opponent is passed through
     * unchanged.
     */
    suspend fun createUpdateOpponent(opponent: Opponent): GetOpponentResult {
        return CreateUpdateOpponentTask(snAPI.eventsClient, opponent, itemCache).execute()
    }

    /**
     * A new delete task per call; any entry for this id in getOpponentTaskMap stays in place.
     */
    suspend fun deleteOpponent(opponentId: String): SimpleResult {
        return DeleteOpponentTask(snAPI.eventsClient, opponentId, itemCache).execute()
    }

    private val getBulkOpponentsTaskMap = mutableMapOf<String, GetBulkOpponentsTaskCompat>()

    /**
     * Uses the same key rule as getBulkLocationsTask: ids joined with ", ", so the order of the
     * list decides whether a stored task is reused.
     */
    private fun getBulkOpponentsTask(teamIds: List<String>): GetBulkOpponentsTaskCompat {
        return getBulkOpponentsTaskMap.getOrPut(teamIds.joinToString()) {
            GetBulkOpponentsTaskCompat(
                snAPI.teamsClient,
                teamIds,
                itemCache
            )
        }
    }

    fun bulkOpponentsLiveData(teamIds: List<String>): MutableLiveData<GetOpponentResult> {
        return getBulkOpponentsTask(teamIds).resultLiveData
    }

    suspend fun bulkOpponents(teamIds: List<String>, forceRefresh: Boolean): GetOpponentResult {
        return getBulkOpponentsTask(teamIds).execute(forceRefresh)
    }

    /**
     * opponentIds is a single String passed unchanged, with this team's id, to a new
     * ImportOpponentsTask.
     */
    suspend fun importOpponents(opponentIds: String): GetOpponentResult {
        return ImportOpponentsTask(snAPI.teamsClient, teamId, opponentIds, itemCache).execute()
    }

    /**
     * Messaging permissions for this team, held in one task.
     */
    private val getMessagingPermissionsTask =
        GetMessagingPermissionsTask(snAPI.teamsClient, teamId, itemCache)

    val messagingPermissionsLiveData: MutableLiveData<GetMessagingPermissionsResult> =
        getMessagingPermissionsTask.resultLiveData

    suspend fun messagingPermissions(forceRefresh: Boolean): GetMessagingPermissionsResult {
        return getMessagingPermissionsTask.execute(forceRefresh)
    }

    /**
     * Recipients of a single invoice, keyed by invoiceId and read through invoicesClient.
     */
    private val invoicingInvoiceRecipientsTaskMap =
        mutableMapOf<String, GetInvoicingInvoiceRecipientsTask>()

    private fun invoicingInvoiceRecipientsTask(invoiceId: String): GetInvoicingInvoiceRecipientsTask {
        return invoicingInvoiceRecipientsTaskMap.getOrPut(invoiceId) {
            GetInvoicingInvoiceRecipientsTask(
                snAPI.invoicesClient,
                invoiceId,
                itemCache
            )
        }
    }

    fun invoicingInvoiceRecipientsLiveData(invoiceId: String): MutableLiveData<GetInvoiceRecipientsResult> {
        return invoicingInvoiceRecipientsTask(invoiceId).resultLiveData
    }

    suspend fun invoicingInvoiceRecipients(invoiceId: String, forceRefresh: Boolean): GetInvoiceRecipientsResult {
        return invoicingInvoiceRecipientsTask(invoiceId).execute(forceRefresh)
    }

    /**
     * A separate map from invoicingInvoiceRecipientsTaskMap; the same id string used in both gives
     * two unrelated tasks.
     */
    private val batchInvoicingInvoiceRecipientsTaskMap =
        mutableMapOf<String, GetBatchInvoicingInvoiceRecipientsTask>()

    private fun batchInvoicingInvoiceRecipientsTask(batchInvoiceId: String): GetBatchInvoicingInvoiceRecipientsTask {
        return batchInvoicingInvoiceRecipientsTaskMap.getOrPut(batchInvoiceId) {
            GetBatchInvoicingInvoiceRecipientsTask(
                snAPI.invoicesClient,
                batchInvoiceId,
                itemCache
            )
        }
    }

    fun batchInvoicingInvoiceRecipientsLiveData(batchInvoiceId: String): MutableLiveData<GetInvoiceRecipientsResult> {
        return batchInvoicingInvoiceRecipientsTask(batchInvoiceId).resultLiveData
    }

    suspend fun batchInvoicingInvoiceRecipients(
        batchInvoiceId: String,
        forceRefresh: Boolean
    ): GetInvoiceRecipientsResult {
        return batchInvoicingInvoiceRecipientsTask(batchInvoiceId).execute(forceRefresh)
    }

    /**
     * Payments of one invoice, keyed by invoiceId; the map, field and method names use the plural
     * Payments while the task type is GetInvoicingInvoicePaymentTask.
     */
    private val invoicingInvoicePaymentsTaskMap =
        mutableMapOf<String, GetInvoicingInvoicePaymentTask>()

    private fun invoicingInvoicePaymentsTask(invoiceId: String): GetInvoicingInvoicePaymentTask {
        return invoicingInvoicePaymentsTaskMap.getOrPut(invoiceId) {
            GetInvoicingInvoicePaymentTask(
                snAPI.invoicesClient,
                invoiceId,
                itemCache
            )
        }
    }

    fun invoicingInvoicePaymentsLiveData(invoiceId: String): MutableLiveData<GetInvoicePaymentsResult> {
        return invoicingInvoicePaymentsTask(invoiceId).resultLiveData
    }

    suspend fun invoicingInvoicePayments(
        invoiceId: String,
        forceRefresh: Boolean
    ): GetInvoicePaymentsResult {
        return invoicingInvoicePaymentsTask(invoiceId).execute(forceRefresh)
    }

    /**
     * Keyed by the id passed to invoicingInvoicesTask, which names it invoiceId; one task per id,
     * never removed.
     */
    private val invoicingInvoicesTaskMap = mutableMapOf<String, GetInvoicingInvoicesTask>()

    private fun invoicingInvoicesTask(invoiceId: String): GetInvoicingInvoicesTask {
        return invoicingInvoicesTaskMap.getOrPut(invoiceId) {
            GetInvoicingInvoicesTask(
                snAPI.invoicesClient,
                invoiceId,
                itemCache
            )
        }
    }

    fun invoicingInvoicesLiveData(invoiceId: String): MutableLiveData<GetInvoicesResult> {
        return invoicingInvoicesTask(invoiceId).resultLiveData
    }

    suspend fun invoicingInvoices(invoiceId: String, forceRefresh: Boolean): GetInvoicesResult {
        return invoicingInvoicesTask(invoiceId).execute(forceRefresh)
    }

    private val batchInvoicingInvoicesTaskMap =
        mutableMapOf<String, GetBatchInvoicingInvoicesTask>()

    /**
     * The parameter is spelled batchinvoiceId here, and it is both the map key and the task's id.
     */
    private fun batchInvoicingInvoicesTask(batchinvoiceId: String): GetBatchInvoicingInvoicesTask {
        return batchInvoicingInvoicesTaskMap.getOrPut(batchinvoiceId) {
            GetBatchInvoicingInvoicesTask(
                snAPI.invoicesClient,
                batchinvoiceId,
                itemCache
            )
        }
    }

    fun batchInvoicingInvoicesLiveData(batchInvoiceId: String): MutableLiveData<GetInvoicesResult> {
        return batchInvoicingInvoicesTask(batchInvoiceId).resultLiveData
    }

    suspend fun batchInvoicingInvoices(
        batchInvoiceId: String,
        forceRefresh: Boolean
    ): GetInvoicesResult {
        return batchInvoicingInvoicesTask(batchInvoiceId).execute(forceRefresh)
    }

    /**
     * Produces GetBatchInvoicesResultCompat through invoicesClient. That is a different result
     * type and client from batchInvoicesTask, which returns GetBatchInvoicesResult through
     * teamsClient.
     */
    private val invoicingBatchInvoicesTaskMap =
        mutableMapOf<String, GetInvoicingBatchInvoicesTaskCompat>()

    private fun invoicingBatchInvoicesTask(batchInvoiceId: String): GetInvoicingBatchInvoicesTaskCompat {
        return invoicingBatchInvoicesTaskMap.getOrPut(batchInvoiceId) {
            GetInvoicingBatchInvoicesTaskCompat(
                snAPI.invoicesClient,
                batchInvoiceId,
                itemCache
            )
        }
    }

    fun invoicingBatchInvoicesLiveData(batchInvoiceId: String): MutableLiveData<GetBatchInvoicesResultCompat> {
        return invoicingBatchInvoicesTask(batchInvoiceId).resultLiveData
    }

    suspend fun invoicingBatchInvoices(
        batchInvoiceId: String,
        forceRefresh: Boolean
    ): GetBatchInvoicesResultCompat {
        return invoicingBatchInvoicesTask(batchInvoiceId).execute(forceRefresh)
    }

    /**
     * Named delete but builds CancelInvoicingInvoiceTask. Tasks already stored for this invoiceId
     * in the maps above are left in place.
     */
    suspend fun deleteInvoicingInvoice(invoiceId: String): SimpleResult {
        return CancelInvoicingInvoiceTask(snAPI.invoicesClient, invoiceId, itemCache).execute()
    }

    /**
     * Builds CancelBatchInvoicingInvoiceTask for the batch id; the batch-keyed maps above keep
     * their entries.
     */
    suspend fun deleteBatchInvoicingInvoice(batchInvoiceId: String): SimpleResult {
        return CancelBatchInvoicingInvoiceTask(snAPI.invoicesClient, batchInvoiceId, itemCache).execute()
    }

    /**
     * Passes amount and note as strings without parsing, together with the isCash flag, to a new
     * SaveInvoicingInvoicePaymentsTask with the shared cache.
     */
    suspend fun saveInvoicingInvoicePayment(
        invoiceId: String,
        amount: String,
        note: String,
        isCash: Boolean
    ): SaveInvoicePaymentResult {
        return SaveInvoicingInvoicePaymentsTask(
            snAPI.invoicesClient,
            invoiceId,
            amount,
            note,
            isCash,
            itemCache
        ).execute()
    }

    /**
     * note has a default but comes before paymentType, so a caller that leaves out note must pass
     * paymentType by name, for example refundInvoicingInvoicePaymentTransaction("p1", "10.00",
     * paymentType = type).
     */
    suspend fun refundInvoicingInvoicePaymentTransaction(
        invoicePaymentId: String,
        amount: String,
        note: String = "",
        paymentType: String
    ): RefundInvoicePaymentResult {
        return RefundInvoicingInvoicePaymentTask(
            snAPI.invoicesClient,
            invoicePaymentId,
            amount,
            note,
            paymentType,
            itemCache
        ).execute()
    }

    /**
     * Transactions keyed by invoicePaymentId, the same id the refund method takes; the refund does
     * not execute these tasks.
     */
    private val invoicingInvoicePaymentTransactionsTaskMap =
        mutableMapOf<String, GetInvoicingInvoicePaymentTransactionTask>()

    private fun invoicingInvoicePaymentTransactionTask(invoicePaymentId: String): GetInvoicingInvoicePaymentTransactionTask {
        return invoicingInvoicePaymentTransactionsTaskMap.getOrPut(invoicePaymentId) {
            GetInvoicingInvoicePaymentTransactionTask(
                snAPI.invoicesClient,
                invoicePaymentId,
                itemCache
            )
        }
    }

    fun invoicingInvoicePaymentTransactionLiveData(invoicePaymentId: String): MutableLiveData<GetInvoicePaymentTransactionResult> {
        return invoicingInvoicePaymentTransactionTask(invoicePaymentId).resultLiveData
    }

    suspend fun invoicingInvoicePaymentTransactions(
        invoicePaymentId: String,
        forceRefresh: Boolean
    ): GetInvoicePaymentTransactionResult {
        return invoicingInvoicePaymentTransactionTask(invoicePaymentId).execute(forceRefresh)
    }

    /**
     * Stripe accounts read through teamsClient and cached per team; the Stripe calls at the end of
     * the class use paymentsClient and keep no task.
     */
    private val stripeAccountsTask = GetStripeAccountsTask(snAPI.teamsClient, teamId, itemCache)

    val stripeAccountsLiveData: MutableLiveData<GetStripeAccountsResult> =
        stripeAccountsTask.resultLiveData

    suspend fun stripeAccounts(forceRefresh: Boolean): GetStripeAccountsResult {
        return stripeAccountsTask.execute(forceRefresh)
    }

    /**
     * The team's tracked-item list, held in one task shared by trackedItemsLiveData and
     * trackedItems.
     */
    private val trackedItemsTask = GetTrackedItemsTask(snAPI.teamsClient, teamId, itemCache)

    val trackedItemsLiveData: MutableLiveData<GetTrackedItemsResult> =
        trackedItemsTask.resultLiveData

    suspend fun trackedItems(forceRefresh: Boolean): GetTrackedItemsResult {
        return trackedItemsTask.execute(forceRefresh)
    }

    /**
     * Holds one task per trackedItemId, built on first request and never removed.
     */
    private val trackedItemTaskMap = mutableMapOf<String, GetTrackedItemTask>()

    private fun trackedItemTask(trackedItemId: String): GetTrackedItemTask {
        return trackedItemTaskMap.getOrPut(trackedItemId) {
            GetTrackedItemTask(
                snAPI.teamsClient,
                trackedItemId,
                itemCache
            )
        }
    }

    fun trackedItemLiveData(trackedItemId: String): MutableLiveData<GetTrackedItemResult> {
        return trackedItemTask(trackedItemId).resultLiveData
    }

    suspend fun trackedItem(
        trackedItemId: String,
        forceRefresh: Boolean
    ): GetTrackedItemResult {
        return trackedItemTask(trackedItemId).execute(forceRefresh)
    }

    /**
     * Statuses for the whole team; trackedItemStatusesForTrackedItemTaskMap below holds the
     * statuses of single items, and both give GetTrackedItemStatusesResult.
     */
    private val trackedItemStatusesTask =
        GetTrackedItemStatusesTask(snAPI.teamsClient, teamId, itemCache)

    val trackedItemStatusesLiveData: MutableLiveData<GetTrackedItemStatusesResult> =
        trackedItemStatusesTask.resultLiveData

    suspend fun trackedItemStatuses(forceRefresh: Boolean): GetTrackedItemStatusesResult {
        return trackedItemStatusesTask.execute(forceRefresh)
    }

    /**
     * Keyed by trackedItemId, separate from trackedItemTaskMap, so an item and its statuses come
     * from different tasks.
     */
    private val trackedItemStatusesForTrackedItemTaskMap =
        mutableMapOf<String, GetTrackedItemStatusesForTrackedItemTask>()

    private fun trackedItemStatusesForTrackedItemTask(trackedItemId: String): GetTrackedItemStatusesForTrackedItemTask {
        return trackedItemStatusesForTrackedItemTaskMap.getOrPut(trackedItemId) {
            GetTrackedItemStatusesForTrackedItemTask(
                snAPI.teamsClient,
                trackedItemId,
                itemCache
            )
        }
    }

    fun trackedItemStatusesForTrackedItemLiveData(trackedItemId: String): MutableLiveData<GetTrackedItemStatusesResult> {
        return trackedItemStatusesForTrackedItemTask(trackedItemId).resultLiveData
    }

    suspend fun trackedItemStatusesForTrackedItem(
        trackedItemId: String,
        forceRefresh: Boolean
    ): GetTrackedItemStatusesResult {
        return trackedItemStatusesForTrackedItemTask(trackedItemId).execute(forceRefresh)
    }

    /**
     * Takes a Template built by the caller, unlike createTeamMediaGroup, which builds its own; the
     * result is a SimpleResult.
     */
    suspend fun createTrackedItem(template: Template): SimpleResult {
        return CreateTrackedItemTask(
            snAPI.teamsClient,
            template,
            itemCache
        ).execute()
    }

    /**
     * Both the id and the caller's Template go to a new UpdateTrackedItemTask, and trackedItemTask
     * is not executed afterwards.
     */
    suspend fun updateTrackedItem(trackedItemId: String, template: Template): SimpleResult {
        return UpdateTrackedItemTask(
            snAPI.teamsClient,
            trackedItemId,
            template,
            itemCache
        ).execute()
    }

    /**
     * Each tracked-item write builds its own task with the shared cache; stored tasks for this id
     * remain in their maps.
     */
    suspend fun deleteTrackedItem(trackedItemId: String): SimpleResult {
        return DeleteTrackedItemTask(
            snAPI.teamsClient,
            trackedItemId,
            itemCache
        ).execute()
    }

    /**
     * Sends the whole TrackedItemStatus model through a new task per call.
     */
    suspend fun updateTrackedItemStatus(trackedItemStatus: TrackedItemStatus): SimpleResult {
        return UpdateTrackedItemStatusTask(
            snAPI.teamsClient,
            trackedItemStatus,
            itemCache
        ).execute()
    }

    /**
     * Team and league custom fields are both built from teamId and both yield
     * GetCustomFieldsResult, but they are separate tasks with separate LiveData.
     */
    private val teamCustomFieldsTask = GetTeamCustomFieldTask(snAPI.teamsClient, teamId, itemCache)

    val teamCustomFieldsLiveData: MutableLiveData<GetCustomFieldsResult> =
        teamCustomFieldsTask.resultLiveData

    suspend fun teamCustomFields(forceRefresh: Boolean): GetCustomFieldsResult {
        return teamCustomFieldsTask.execute(forceRefresh)
    }

    private val leagueCustomFieldsTask =
        GetLeagueCustomFieldTask(snAPI.teamsClient, teamId, itemCache)

    val leagueCustomFieldsLiveData: MutableLiveData<GetCustomFieldsResult> =
        leagueCustomFieldsTask.resultLiveData

    suspend fun leagueCustomFields(forceRefresh: Boolean): GetCustomFieldsResult {
        return leagueCustomFieldsTask.execute(forceRefresh)
    }

    /**
     * Contacts are read through membersClient, the only use of that client in this class.
     */
    private val teamContactsTask =
        GetContactForTeamTask(snAPI.membersClient, teamId, itemCache)

    val teamContactsLiveData: MutableLiveData<GetContactsResult> =
        teamContactsTask.resultLiveData

    suspend fun teamContacts(forceRefresh: Boolean): GetContactsResult {
        return teamContactsTask.execute(forceRefresh)
    }

    /**
     * Receives only the client and the raw OkHttp RequestBody, passed on as given; no itemCache is
     * handed to this task.
     */
    suspend fun createInvoiceFromBatchInvoice(body: RequestBody): SimpleResult {
        return CreateInvoiceFromBatchInvoiceTask(snAPI.invoicesClient, body).execute()
    }

    /**
     * All five strings are passed as they are, with memberIds as one String, and no itemCache is
     * given.
     */
    suspend fun resendInvoice(
        batchInvoiceId: String,
        subject: String,
        body: String,
        memberIds: String,
        status: String
    ): SimpleResult {
        return ResendInvoiceTask(
            snAPI.invoicesClient,
            batchInvoiceId,
            subject,
            body,
            memberIds,
            status
        ).execute()
    }

    /**
     * Takes the same batch id and member ids as resendInvoice but no subject, body or status.
     */
    suspend fun sendInvoiceMessageWithoutSubjectBody(batchInvoiceId: String, memberIds: String): SimpleResult {
        return SendInvoiceMessagesTask(
            snAPI.invoicesClient,
            batchInvoiceId,
            memberIds
        ).execute()
    }

    /**
     * Takes the typed CreateInvoiceRequestBody and returns GetBatchInvoicesResult, the type
     * batchInvoices reads, but batchInvoicesTask is not executed here.
     */
    suspend fun createBatchInvoiceWithInvoices(body: CreateInvoiceRequestBody): GetBatchInvoicesResult {
        return CreateBatchInvoiceWithInvoicesTask(
            snAPI.invoicesClient,
            body
        ).execute()
    }

    /**
     * Sends this repository's teamId with the given time-zone string; no cache is passed and
     * getTeamTask is not executed.
     */
    suspend fun updateTimeZone(timeZone: String): SimpleResult {
        return UpdateTeamTimeZoneTask(snAPI.teamsClient, teamId, timeZone).execute()
    }

    /**
     * The teamId parameter shadows the property of the same name. Inside this method teamId is the
     * argument, and that argument, not the repository's teamId, is what the task receives.
     */
    suspend fun createWePayAccountWithAccess(
        teamId: String,
        firstName: String,
        lastName: String,
        email: String,
        accountName: String,
        accountDescription: String,
        countryCode: String
    ): SimpleResult {
        return CreateWePayAccountWithAccessTask(
            snAPI.teamsClient,
            teamId,
            firstName,
            lastName,
            email,
            accountName,
            accountDescription,
            countryCode
        ).execute()
    }

    /**
     * Only the WePay account id is sent, through teamsClient and with no cache.
     */
    suspend fun sendWePayConfirmationMail(wePayAccountId: String): SimpleResult {
        return SendWePayConfirmationMailTask(snAPI.teamsClient, wePayAccountId).execute()
    }

    /**
     * The Stripe calls take a full url from the caller and use paymentsClient; each call builds a
     * new task and none is stored.
     */
    suspend fun getStripeFormFields(url: String) : GetStripeFormFieldsResult {
        return GetStripeFormFieldsTask(snAPI.paymentsClient, url).execute()
    }

    /**
     * Sends the caller's RequestBody to the given url and returns the same result type as
     * getStripePaymentAccounts.
     */
    suspend fun putStripePaymentAccount(url: String, body: RequestBody) : GetStripePaymentsAccountResult {
        return PutStripePaymentsAccountTask(snAPI.paymentsClient, url, body).execute()
    }

    suspend fun getStripePaymentAccounts(url: String) : GetStripePaymentsAccountResult {
        return GetStripePaymentsAccountTask(snAPI.paymentsClient, url).execute()
    }
}
