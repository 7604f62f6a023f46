/*
 * Gathers the data for one member's tracked-item status view in a single blocking call, and sends
 * status updates in the background. getData starts six loads from the session's team repository,
 * role provider and user repository. It waits for all of them and folds them into a sealed result:
 * Success holding every value, or Error. updateStatus sends a repository update on the main
 * dispatcher and calls back only if the update returns without throwing.
 */
package com.cyratia.cyratia.features.tracking.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemStatusTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Member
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

class TrackingMemberItemStatusDataWrapper(val appSession: AppSession) {

    /**
     * Looked up through appSession on every access and never cached, so each call uses the session
     * current at that moment.
     */
    private val teamRepository: TeamRepository
        get() =
            appSession.userSession().teamSession().teamRepository

    /**
     * Builds a new RoleProvider from the user session each time the property is read.
     */
    private val roleProvider: RoleProvider
        get() =
            RoleProvider(appSession.userSession())

    private val userRepo: UserRepository
        get() =
            appSession.userSession().userRepository

    /**
     * Blocks the calling thread until every load has finished. All six async loads start before
     * the first await, so their waits overlap. The same forceRefresh flag goes to each load.
     */
    fun getData(param: GetParam): TrackingMemberItemStatusData = runBlocking {
        try {
            val teamAsync = async {
                teamRepository.teamResource.firstSuccessOrNullData(param.forceRefresh)
            }
            // Only RoleNotAvailableException becomes null here; any other exception from
            // getCurrentRole reaches the outer catch.
            val roleAsync = async {
                try {
                    roleProvider.getCurrentRole(param.forceRefresh)
                } catch (e: RoleNotAvailableException) {
                    null
                }
            }
            val memberAsync = async {
                userRepo.memberResource(
                    param.memberId
                ).firstSuccessOrNullData(param.forceRefresh)
            }

            // Unlike team, member and prefs, these two loads yield non-null lists, so they take no
            // part in the null check below.
            val trackedItemsAsync = async {
                teamRepository.trackedItemsResource.firstSuccessData(param.forceRefresh)
            }

            val trackedItemStatusesAsync = async {
                teamRepository.trackedItemStatusesForTeamResource.firstSuccessData(param.forceRefresh)
            }
            val prefsAsync = async {
                teamRepository.prefsResource.firstSuccessOrNullData(param.forceRefresh)
            }

            val team = teamAsync.await()
            // A missing role is reported as an error result below rather than thrown
            val role = roleAsync.await()
            val member = memberAsync.await()
            val trackedItems = trackedItemsAsync.await()
            val trackedItemStatuses = trackedItemStatusesAsync.await()
            val prefs = prefsAsync.await()
            // A single missing value fails the whole result. For example, a loaded team, member
            // and prefs with a null role still give an Error with the message "Error fetching
            // data".
            if (team != null && role != null && member != null && prefs != null) {
                TrackingMemberItemStatusData.Success(
                    team = team,
                    role = role,
                    member = member,
                    trackedItems = trackedItems,
                    trackedItemStatuses = trackedItemStatuses,
                    teamsPreference = prefs
                )
            } else {
                TrackingMemberItemStatusData.Error(Exception("Error fetching data"))
            }
        } catch (e: Throwable) {
            // A Throwable caught here is returned as an Error that carries it, instead of being
            // rethrown.
            TrackingMemberItemStatusData.Error(e)
        }
    }

    fun updateStatus(trackedItemStatus: TrackedItemStatus, onComplete: () -> Unit) {
        // Returns at once; the update runs later on the main dispatcher and is not tied to any
        // caller's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                teamRepository.updateTrackedItemStatus(
                    trackedItemStatus.id,
                    TrackedItemStatusTemplateFactory.getUpdateTrackedItemStatusTemplate(
                        trackedItemStatus
                    )
                )
            } catch (e: Exception) {
                // An Exception ends the coroutine here, so onComplete is not called and the caller
                // gets no signal of the failure.
                return@launch
            }

            onComplete.invoke()
        }
    }


    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String,
        val teamId: String,
        val memberId: String
    )

    sealed class TrackingMemberItemStatusData {
        /**
         * throwable is nullable with a null default, though both Error paths in getData supply
         * one.
         */
        data class Error(val throwable: Throwable? = null) : TrackingMemberItemStatusData()

        data class Success(
            val team: Team,
            val role: TeamRole,
            val member: Member,
            val trackedItems: List<TrackedItem>,
            val trackedItemStatuses: List<TrackedItemStatus>,
            val teamsPreference: TeamsPreference,
        ) : TrackingMemberItemStatusData()
    }
}
