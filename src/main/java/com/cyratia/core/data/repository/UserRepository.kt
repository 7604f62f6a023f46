/*
 * Gives one user's screens suspend functions and LiveData for reading and changing that user's
 * data through task objects. Each read task is built from one SnAPI client and the shared
 * ItemCache. The repository keeps that task and exposes its resultLiveData, so the suspend call
 * and observers of that LiveData go through the same task. Reads that take a division, team,
 * member or list of ids keep one task per key in a map, and it lives as long as the repository.
 * Writes build a new task on every call and return its result. GlobalScope helpers remove cache
 * entries without waiting for the removal.
 */
package com.cyratia.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyratia.api.SnAPI
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.data.task.get.result.GetAdvertisementsResult
import com.cyratia.core.data.task.get.result.GetAndroidSubscriptionsResult
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.data.task.get.result.GetContactsResult
import com.cyratia.core.data.task.get.result.GetDivisionsResult
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.data.task.get.result.GetInvoicesAggregatesResult
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.data.task.get.result.GetMembersResult
import com.cyratia.core.data.task.get.result.GetMessageDataResult
import com.cyratia.core.data.task.get.result.GetPreferencesForTeamsResult
import com.cyratia.core.data.task.get.result.GetTeamPreferencesResult
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.data.task.get.result.GetTeamUserNamesResult
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.data.task.get.result.GetUserTslMetadataResult
import com.cyratia.core.data.task.get.task.GetActiveDivisionsTask
import com.cyratia.core.data.task.get.task.GetActiveTeamsPreferencesTask
import com.cyratia.core.data.task.get.task.GetActiveTeamsTask
import com.cyratia.core.data.task.get.task.GetAndroidSubscriptionsTask
import com.cyratia.core.data.task.get.task.GetChildDivisionsTask
import com.cyratia.core.data.task.get.task.GetDivisionalTeamRolesTask
import com.cyratia.core.data.task.get.task.GetDivisionalTeamsTask
import com.cyratia.core.data.task.get.task.GetImportableMembersTask
import com.cyratia.core.data.task.get.task.GetInvoicesAggregatesTask
import com.cyratia.core.data.task.get.task.GetInvoicesPayableTask
import com.cyratia.core.data.task.get.task.GetMessageDataTask
import com.cyratia.core.data.task.get.task.GetPreferencesForTeamsTask
import com.cyratia.core.data.task.get.task.GetTeamTaskCompat
import com.cyratia.core.data.task.get.task.GetTeamUserNamesTask
import com.cyratia.core.data.task.get.task.GetTeamsTask
import com.cyratia.core.data.task.get.task.GetUpcomingEventsTask
import com.cyratia.core.data.task.get.task.GetUserAdvertisementsTask
import com.cyratia.core.data.task.get.task.GetUserAvailabilitiesTask
import com.cyratia.core.data.task.get.task.GetUserContactsTaskCompat
import com.cyratia.core.data.task.get.task.GetUserRolesTask
import com.cyratia.core.data.task.get.task.GetUserTslMetadataTask
import com.cyratia.core.data.task.post.result.PutAvailabilityResult
import com.cyratia.core.data.task.post.result.ToggleTeamVisibilityResult
import com.cyratia.core.data.task.post.task.CreateAndroidSubscriptionTask
import com.cyratia.core.data.task.post.task.PutAvailabilityStatusTask
import com.cyratia.core.data.task.post.task.ToggleTeamVisibilityTask
import com.cyratia.core.data.task.put.task.UpdateMetadataTask
import com.cyratia.core.models.snapi.UserTslMetadata
import com.cyratia.core.utils.rxObservableSend
import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The userId is fixed for the life of the instance, and every per-user task below is built from
 * it. Task properties are initialized in declaration order when the repository is constructed, so
 * building one instance creates all of the single-instance tasks at once.
 */
class UserRepository(
    private val snAPI: SnAPI,
    private val userId: String,
    private val itemCache: ItemCache
) {
    private val getUserRolesTask = GetUserRolesTask(userId, snAPI.usersClient, itemCache)
    /**
     * This is the task's own MutableLiveData object, not a copy. Whatever the task posts reaches
     * observers of this property, and because it is mutable, any holder of the repository can also
     * set its value.
     */
    val userRolesLiveData: MutableLiveData<GetTeamRolesResult> = getUserRolesTask.resultLiveData
    /**
     * The selectedRoleId, null by default, is applied with copy to the returned result only. This
     * method does not post that copy to userRolesLiveData, so the LiveData value does not get this
     * selectedRoleId from here.
     */
    suspend fun userRoles(selectedRoleId: String? = null, forceRefresh: Boolean = false) =
        getUserRolesTask.execute(forceRefresh).copy(selectedRoleId = selectedRoleId)

    /**
     * Adapts the suspend userRoles call into an Observable through rxObservableSend for callers
     * that still use RxJava; both arguments are passed through unchanged.
     */
    @Deprecated("Use userRoles", ReplaceWith("userRoles(selectedRoleId: String?, forceRefresh: Boolean)"))
    fun rxUserRoles(selectedRoleId: String? = null, forceRefresh: Boolean): Observable<out GetTeamRolesResult> = rxObservableSend {
        userRoles(selectedRoleId, forceRefresh)
    }

    private val getActiveDivisionsTask = GetActiveDivisionsTask(snAPI.usersClient, itemCache, userId)
    val activeDivisionsLiveData: MutableLiveData<GetDivisionsResult> = getActiveDivisionsTask.resultLiveData
    suspend fun activeDivisions(forceRefresh: Boolean) = getActiveDivisionsTask.execute(forceRefresh)

    /**
     * Holds one child-division task per divisionId. getOrPut creates the task on the first request
     * for an id, and later requests return the same instance, so childDivisionsLiveData and
     * childDivisions for one id share one task. Entries are never removed.
     */
    private val getChildDivisionsTasks = mutableMapOf<String, GetChildDivisionsTask>()
    private fun childDivisionsTask(divisionId: String) =
        getChildDivisionsTasks.getOrPut(divisionId) { GetChildDivisionsTask(snAPI.usersClient, divisionId, itemCache) }

    fun childDivisionsLiveData(divisionId: String): LiveData<GetDivisionsResult> = childDivisionsTask(divisionId).resultLiveData
    suspend fun childDivisions(divisionId: String, forceRefresh: Boolean) = childDivisionsTask(divisionId).execute(forceRefresh)

    private val getActiveTeamsTask = GetActiveTeamsTask(snAPI.usersClient, itemCache, userId)
    val activeTeamsResultLiveData: MutableLiveData<GetTeamsResultCompat> = getActiveTeamsTask.resultLiveData
    suspend fun activeTeams(forceRefresh: Boolean) = getActiveTeamsTask.execute(forceRefresh)

    @Deprecated("Use activeTeams", ReplaceWith("activeTeams(forceRefresh: Boolean)"))
    fun rxActiveTeams(forceRefresh: Boolean): Observable<out GetTeamsResultCompat> = rxObservableSend { activeTeams(forceRefresh) }

    /**
     * Returns immediately; the work runs in a GlobalScope coroutine that is not tied to any
     * lifecycle. In that coroutine the cache entries under "active_teams" are removed before
     * activeTeams(true) runs, so the refresh starts only after the removal has finished.
     */
    fun clearActiveTeams() {
        GlobalScope.launch {
            itemCache.removeAll("active_teams")
            activeTeams(true)
        }
    }

    private val getActiveTeamsPreferencesTask = GetActiveTeamsPreferencesTask(snAPI.usersClient, itemCache, userId)
    val activeTeamsPreferencesResultLiveData: MutableLiveData<GetTeamPreferencesResult> = getActiveTeamsPreferencesTask.resultLiveData
    suspend fun activeTeamsPreferences(forceRefresh: Boolean) = getActiveTeamsPreferencesTask.execute(forceRefresh)

    /**
     * Like the child-division map, this keeps one task per divisionId, so the LiveData returned
     * for an id stays the same object across calls.
     */
    private val getDivisionalTeamsTasks = mutableMapOf<String, GetDivisionalTeamsTask>()
    private fun divisionalTeamsTask(divisionId: String) =
        getDivisionalTeamsTasks.getOrPut(divisionId) { GetDivisionalTeamsTask(snAPI.usersClient, itemCache, divisionId) }

    fun divisionalTeamsLiveData(divisionId: String): LiveData<GetTeamsResultCompat> = divisionalTeamsTask(divisionId).resultLiveData
    suspend fun divisionalTeams(divisionId: String, forceRefresh: Boolean) = divisionalTeamsTask(divisionId).execute(forceRefresh)

    /**
     * Each call builds a new ToggleTeamVisibilityTask and keeps no reference to it. The ids arrive
     * as a single String, which is handed to the task unchanged.
     */
    suspend fun toggleTeams(teamIds: String): ToggleTeamVisibilityResult = ToggleTeamVisibilityTask(snAPI.usersClient, teamIds, itemCache).execute()

    private val getInvoicesAggregatesTask = GetInvoicesAggregatesTask(snAPI.usersClient, itemCache, userId)
    val invoicesAggregatesResultLiveData: MutableLiveData<GetInvoicesAggregatesResult> = getInvoicesAggregatesTask.resultLiveData
    suspend fun invoicesAggregates(forceRefresh: Boolean) = getInvoicesAggregatesTask.execute(forceRefresh)

    private val getInvoicesPayableTask = GetInvoicesPayableTask(snAPI.usersClient, itemCache, userId)
    val invoicesPayableResultLiveData: MutableLiveData<GetInvoicesResult> = getInvoicesPayableTask.resultLiveData
    suspend fun invoicesPayable(forceRefresh: Boolean) = getInvoicesPayableTask.execute(forceRefresh)

    /**
     * Keyed by teamId alone. Each task is also given the repository's userId, which is the same
     * for every entry.
     */
    private val getDivisionalTeamRolesTasks = mutableMapOf<String, GetDivisionalTeamRolesTask>()
    private fun divisionalTeamRolesTask(teamId: String) =
        getDivisionalTeamRolesTasks.getOrPut(teamId) { GetDivisionalTeamRolesTask(snAPI.usersClient, teamId, userId, itemCache) }

    fun divisionalTeamRolesLiveData(teamId: String): LiveData<GetTeamRolesResult> = divisionalTeamRolesTask(teamId).resultLiveData
    suspend fun divisionalTeamRoles(teamId: String, forceRefresh: Boolean) = divisionalTeamRolesTask(teamId).execute(forceRefresh)

    private val getMessageDataTask = GetMessageDataTask(snAPI.usersClient, itemCache, userId)
    val messageDataLiveData: MutableLiveData<GetMessageDataResult> = getMessageDataTask.resultLiveData
    suspend fun messageData(forceRefresh: Boolean) = getMessageDataTask.execute(forceRefresh)

    private val getTeamsTasks = mutableMapOf<String, GetTeamsTask>()
    /**
     * The key is the list joined with ", ". For example, ["4", "9"] gives "4, 9". Order matters:
     * ["9", "4"] gives a different key and therefore a separate task and a separate LiveData.
     */
    private fun teamsTask(teamIds: List<String>) =
        getTeamsTasks.getOrPut(teamIds.joinToString()) { GetTeamsTask(snAPI.teamsClient, teamIds, itemCache) }

    fun teamsLiveData(teamIds: List<String>): LiveData<GetTeamsResultCompat> = teamsTask(teamIds).resultLiveData
    suspend fun teams(teamIds: List<String>, forceRefresh: Boolean) = teamsTask(teamIds).execute(forceRefresh)

    private val getTeamTasks = mutableMapOf<String, GetTeamTaskCompat>()
    private fun teamTask(teamId: String) =
        getTeamTasks.getOrPut(teamId) { GetTeamTaskCompat(snAPI.teamsClient, teamId, itemCache) }

    fun teamLiveData(teamId: String): LiveData<GetTeamsResultCompat> = teamTask(teamId).resultLiveData
    suspend fun team(teamId: String, forceRefresh: Boolean) = teamTask(teamId).execute(forceRefresh)

    /**
     * Keyed the same way as the teams map, so the same ids in a different order create a second
     * task.
     */
    private val getPreferencesForTeamsTasks = mutableMapOf<String, GetPreferencesForTeamsTask>()
    private fun preferencesForTeamsTask(teamIds: List<String>) =
        getPreferencesForTeamsTasks.getOrPut(teamIds.joinToString()) { GetPreferencesForTeamsTask(snAPI.teamsClient, teamIds, itemCache) }

    fun preferencesForTeamsLiveData(teamIds: List<String>): LiveData<GetPreferencesForTeamsResult> = preferencesForTeamsTask(teamIds).resultLiveData
    suspend fun preferencesForTeams(teamIds: List<String>, forceRefresh: Boolean) =
        preferencesForTeamsTask(teamIds).execute(forceRefresh)

    /**
     * One task for the whole repository; it is given the userId but not a team or division id.
     */
    private val getImportableMembersTask = GetImportableMembersTask(snAPI.membersClient, userId, itemCache)
    val importableMembersResultLiveData: MutableLiveData<GetMembersResult> = getImportableMembersTask.resultLiveData
    suspend fun importableMembers(forceRefresh: Boolean) = getImportableMembersTask.execute(forceRefresh)

    private val getUserNamesTasks = mutableMapOf<String, GetTeamUserNamesTask>()
    private fun userNamesTask(teamId: String) =
        getUserNamesTasks.getOrPut(teamId) { GetTeamUserNamesTask(snAPI.membersClient, teamId, itemCache) }

    fun userNamesLiveData(teamId: String): LiveData<GetTeamUserNamesResult> = userNamesTask(teamId).resultLiveData
    suspend fun userNames(teamId: String, forceRefresh: Boolean) = userNamesTask(teamId).execute(forceRefresh)

    /**
     * Passes teamId and forceRefresh through to userNames and returns the result as an Observable.
     */
    @Deprecated("Use userNames", ReplaceWith("userNames(forceRefresh: Boolean)"))
    fun rxUserNames(teamId: String, forceRefresh: Boolean): Observable<out GetTeamUserNamesResult> = rxObservableSend {
        userNames(teamId, forceRefresh)
    }

    private val getUpcomingEventsTasks = mutableMapOf<String, GetUpcomingEventsTask>()
    /**
     * The joined-list key works as it does for teams: ["1", "2"] gives "1, 2", and reordering the
     * ids creates a new task.
     */
    private fun upcomingEventsTask(teamIds: List<String>) =
        getUpcomingEventsTasks.getOrPut(teamIds.joinToString()) { GetUpcomingEventsTask(snAPI.eventsClient, teamIds, itemCache) }

    fun upcomingEventsLiveData(teamIds: List<String>): LiveData<GetEventsResult> = upcomingEventsTask(teamIds).resultLiveData
    suspend fun upcomingEvents(teamIds: List<String>, forceRefresh: Boolean) =
        upcomingEventsTask(teamIds).execute(forceRefresh)

    /**
     * Fire-and-forget removal of a single event entry. The cache key is "events" followed by the
     * team id, so teamId "7" targets "events7" with eventId as the item. The caller cannot await
     * or observe when the removal completes.
     */
    fun removeEventFromCache(teamId: String, eventId: String) {
        GlobalScope.launch {
            itemCache.remove("events$teamId", eventId)
        }
    }

    private val getUserAvailabilitiesTasks = mutableMapOf<String, GetUserAvailabilitiesTask>()
    /**
     * The key is the joined eventIds, then "|", then the joined memberIds. For example,
     * events ["1", "2"] and members ["3"] give "1, 2|3".
     */
    private fun userAvailabilitiesTask(eventIds: List<String>, memberIds: List<String>) =
        getUserAvailabilitiesTasks.getOrPut(eventIds.joinToString() + "|" + memberIds.joinToString()) { GetUserAvailabilitiesTask(snAPI.eventsClient, eventIds, memberIds, itemCache) }

    /**
     * Calling with the same eventIds and memberIds in the same order returns the same LiveData
     * instance, because both lists go into the combined map key.
     */
    fun userAvailabilitiesLiveData(eventIds: List<String>, memberIds: List<String>): LiveData<GetAvailabilitiesResultCompat> =
        userAvailabilitiesTask(eventIds, memberIds).resultLiveData
    suspend fun userAvailabilities(eventIds: List<String>, memberIds: List<String>, forceRefresh: Boolean) =
        userAvailabilitiesTask(eventIds, memberIds).execute(forceRefresh)

    /**
     * Each call builds a new PutAvailabilityStatusTask with the availability id, the status code
     * and the shared cache, and returns that task's result directly. No per-key task is kept.
     */
    suspend fun updateAvailabilityStatus(availabilityId: String, statusCode: String): PutAvailabilityResult =
        PutAvailabilityStatusTask(snAPI.eventsClient, availabilityId, statusCode, itemCache).execute()

    private val getSubscriptionsTask = GetAndroidSubscriptionsTask(snAPI.androidSubscriptionsClient, userId, itemCache)
    val subscriptionsResultLiveData: MutableLiveData<GetAndroidSubscriptionsResult> = getSubscriptionsTask.resultLiveData
    suspend fun subscriptions(forceRefresh: Boolean) = getSubscriptionsTask.execute(forceRefresh)

    /**
     * Builds a new task for each purchase token and sku pair. The result type is the same one the
     * subscriptions read task publishes, but this method does not set subscriptionsResultLiveData
     * itself.
     */
    suspend fun createSubscription(purchaseToken: String, sku: String): GetAndroidSubscriptionsResult =
        CreateAndroidSubscriptionTask(snAPI.androidSubscriptionsClient, purchaseToken, sku, userId, itemCache).execute()

    private val getUserAdvertisementsTask = GetUserAdvertisementsTask(snAPI.advertisementsClient, userId, itemCache)
    val userAdvertisementsResultLiveData: MutableLiveData<GetAdvertisementsResult> = getUserAdvertisementsTask.resultLiveData
    suspend fun userAdvertisements(forceRefresh: Boolean) = getUserAdvertisementsTask.execute(forceRefresh)

    /**
     * Keyed by memberId. Every task also receives the repository's userId, so entries differ only
     * by member.
     */
    private val getUserContactsTasks = mutableMapOf<String, GetUserContactsTaskCompat>()
    private fun userContactsTask(memberId: String) =
        getUserContactsTasks.getOrPut(memberId) { GetUserContactsTaskCompat(snAPI.usersClient, userId, memberId, itemCache) }

    fun userContactsLiveData(memberId: String): LiveData<GetContactsResult> = userContactsTask(memberId).resultLiveData
    suspend fun userContacts(memberId: String, forceRefresh: Boolean) = userContactsTask(memberId).execute(forceRefresh)

    /**
     * Unlike most single-instance tasks here, this field name has no "get" prefix; the pattern is
     * otherwise the same: one task, its LiveData exposed, and execute called with forceRefresh.
     */
    private val userTslMetadataTask = GetUserTslMetadataTask(snAPI.usersClient, userId, itemCache)
    val userTslMetadataLiveData: MutableLiveData<GetUserTslMetadataResult> = userTslMetadataTask.resultLiveData
    suspend fun userTslMetadata(forceRefresh: Boolean) = userTslMetadataTask.execute(forceRefresh)

    /**
     * Each call builds a new UpdateMetadataTask with the given metadata and returns its
     * SimpleResult. The task is not given userId, and this method does not update
     * userTslMetadataLiveData.
     */
    suspend fun updateTslMetadata(tslMetadata: UserTslMetadata): SimpleResult =
        UpdateMetadataTask(snAPI.usersClient, tslMetadata, itemCache).execute()
}
