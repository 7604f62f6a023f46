/*
 * Loads everything a tracked-item status screen needs and applies edits to that item. getData
 * starts six repository reads at once inside runBlocking and waits for them. It then fetches the
 * team's sport and folds the results into a Success or Error value. The repository getters go
 * through AppSession on every access, so they always follow the current user and team session. The
 * update and delete methods launch coroutines on the main dispatcher and report completion through
 * a callback rather than a return value.
 */
package com.cyratia.cyratia.features.tracking.data

import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemStatusTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.TrackedItem
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own apart from the session, and looks up every repository again each time
 * it is used.
 */
class TrackingItemStatusDataWrapper(val appSession: AppSession) {

    /**
     * Inputs for getData. forceRefresh is passed to every resource read, including the sport
     * lookup.
     */
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String,
        val teamId: String,
        val trackedItemId: String
    )

    /**
     * Result of getData. Success holds only non-null values. Error wraps the cause, which is a
     * generic exception when some required piece came back null.
     */
    sealed class TrackingItemStatusData {
        data class Success(
            val team: Team,
            val role: TeamRole,
            val members: List<Member>,
            val trackedItem: TrackedItem,
            val trackedItemStatuses: List<TrackedItemStatus>,
            val teamsPreference: TeamsPreference,
            val sport: Sport
        ) : TrackingItemStatusData()

        data class Error(val throwable: Throwable? = null) : TrackingItemStatusData()
    }

    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Builds a new RoleProvider on each access, so no role state is kept between calls.
     */
    private val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())

    private val memberRepository: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository

    /**
     * Blocks the calling thread until all reads finish. Any exception from a read or from the
     * sport step is caught below and returned as Error rather than thrown.
     */
    fun getData(param: GetParam): TrackingItemStatusData = runBlocking {
        try {
            // All six reads start before any is awaited, so they run concurrently within the
            // runBlocking scope.
            val teamDeferred = async {
                teamRepository.teamResource.firstSuccessOrNullData(param.forceRefresh)
            }
            val roleDeferred = async {
                try {
                    roleProvider.getCurrentRole(param.forceRefresh)
                } catch (e: RoleNotAvailableException) {
                    null
                }
            }
            val membersDeferred = async {
                memberRepository.membersResource.firstSuccessData(param.forceRefresh)
            }
            val trackedItemDeferred = async {
                teamRepository.trackedItemResource(param.trackedItemId).firstSuccessOrNullData(param.forceRefresh)
            }
            val trackedItemStatusesDeferred = async {
                teamRepository.trackedItemStatusesForTrackedItemResource(param.trackedItemId).firstSuccessData(param.forceRefresh)
            }
            val preferenceDeferred = async {
                teamRepository.prefsResource.firstSuccessOrNullData(param.forceRefresh)
            }

            val team: Team? = teamDeferred.await()
            // A missing role is treated as no role rather than a failure
            val role: TeamRole? = roleDeferred.await()
            val members: List<Member> = membersDeferred.await()
            val trackedItem: TrackedItem? = trackedItemDeferred.await()
            val trackedItemStatuses = trackedItemStatusesDeferred.await()
            val preference: TeamsPreference? = preferenceDeferred.await()
            // The sport depends on the team, so it can only be fetched after the team is awaited.
            // A null team or sportId leaves sport null, which ends in Error.
            val sport = team?.sportId?.let { sportId ->
                withContext(Dispatchers.Default) {
                    // forceRefresh is applied to the resource before its flow is read. The first
                    // success is then cast to Resource.Success, and a failed cast is caught by the
                    // outer handler.
                    val sportResponse = snapiRepository.sportResource(sportId).apply {
                        if (param.forceRefresh) {
                            forceRefresh()
                        }
                    }
                    (sportResponse.flow.firstSuccess() as Resource.Success).data
                }
            }

            // Members and statuses are non-null types, so only these five are checked. For
            // example, if the tracked-item read yields null, every other loaded value is dropped
            // and Error carries the generic message.
            if (team != null && role != null && trackedItem != null && preference != null && sport != null) {
                TrackingItemStatusData.Success(team, role, members, trackedItem, trackedItemStatuses, preference, sport)
            } else {
                TrackingItemStatusData.Error(Exception("Error fetching data"))
            }
        } catch (exception: Throwable) {
            TrackingItemStatusData.Error(exception)
        }
    }

    /**
     * Launched in GlobalScope on the main dispatcher, so it is not bound to the caller's
     * lifecycle. onComplete runs only if the update returns normally. A caught Exception ends the
     * coroutine without calling it.
     */
    fun updateStatus(trackedItemStatus: TrackedItemStatus, onComplete: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                teamRepository.updateTrackedItemStatus(trackedItemStatus.id, TrackedItemStatusTemplateFactory.getUpdateTrackedItemStatusTemplate(trackedItemStatus))
            } catch (e: Exception) {
                return@launch
            }
            onComplete.invoke()
        }
    }

    /**
     * Sends the template unchanged. onComplete runs on the main thread only after
     * updateTrackedItem returns.
     */
    fun updatedName(trackedItemId: String, template: TrackedItemTemplateFactory.TrackedItemTemplate, onComplete: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            teamRepository.updateTrackedItem(trackedItemId, template)
            onComplete.invoke()
        }
    }

    /**
     * Follows the same pattern: onComplete runs on the main thread once deleteTrackedItem returns.
     */
    fun deleteTrackedItem(trackedItemId: String, onComplete: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            teamRepository.deleteTrackedItem(trackedItemId)
            onComplete.invoke()
        }
    }
}
