/*
 * Gathers everything a tracking list screen needs for one team into a single result and starts
 * creation of new tracked items. getData runs six repository fetches concurrently, then loads the
 * team's sport, and returns Success only when all required pieces arrived, otherwise Error. The
 * repositories are reached through getters on appSession, so each call uses whatever user and team
 * session is current at that moment. createTrackedItem runs independently and reports back only
 * through its two callbacks.
 */
package com.cyratia.cyratia.features.tracking.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.TrackedItem
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class TrackingListDataWrapper(val appSession: AppSession) {

    /**
     * A getter rather than a stored value, so each read goes through the session chain again
     * instead of keeping a cached repository.
     */
    internal val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * A fresh RoleProvider is built over the current user session on every read.
     */
    internal val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())

    internal val memberRepository: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository

    /**
     * forceRefresh is passed to every fetch in getData; roleId and teamId are not read there.
     */
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String,
        val teamId: String
    )

    sealed class TrackingListData {
        data class Success(
            val team: Team,
            val role: TeamRole,
            val plan: Plan,
            val members: List<Member>,
            val trackedItems: List<TrackedItem>,
            val teamsPreference: TeamsPreference,
            val sport: Sport
        ) : TrackingListData()

        /**
         * throwable may be null by default, but both Error paths in getData pass one.
         */
        data class Error(val throwable: Throwable? = null) : TrackingListData()
    }

    /**
     * runBlocking holds the calling thread until every fetch below has finished.
     */
    fun getData(param: GetParam): TrackingListData = runBlocking {
        try {
            // All six fetches are started before the first await, so the wait lasts about as long
            // as the slowest fetch rather than their sum.
            val teamAsync = async { teamRepository.teamResource.firstSuccessOrNullData(param.forceRefresh) }
            val roleAsync = async {
                try {
                    // A missing role becomes null here, so it leads to the generic Error below
                    // instead of reaching the outer catch.
                    roleProvider.getCurrentRole(param.forceRefresh)
                } catch (exception: RoleNotAvailableException) {
                    null
                }
            }
            val planAsync = async { teamRepository.teamPlanResource.firstSuccessOrNullData(param.forceRefresh) }
            val membersAsync = async { memberRepository.membersResource.firstSuccessData(param.forceRefresh) }
            val trackedItemsAsync = async { teamRepository.trackedItemsResource.firstSuccessData(param.forceRefresh) }
            val prefsAsync = async { teamRepository.prefsResource.firstSuccessOrNullData(param.forceRefresh) }

            val team = teamAsync.await()
            val role = roleAsync.await()
            val plan = planAsync.await()
            val members = membersAsync.await()
            val trackedItems = trackedItemsAsync.await()
            val preference = prefsAsync.await()
            val sportId = team?.sportId
            // The sport fetch must wait for the team because its id comes from the team; a null
            // team or sportId leaves sport null.
            val sport = sportId?.let {
                snapiRepository.sportResource(it).firstSuccessOrNullData(param.forceRefresh)
            }

            // members and trackedItems are not checked, since firstSuccessData yields non-null
            // lists.
            if (team != null
                && role != null
                && plan != null
                && preference != null
                && sport != null
            ) {
                TrackingListData.Success(
                    team,
                    role,
                    plan,
                    members,
                    trackedItems,
                    preference,
                    sport
                )
            } else {
                TrackingListData.Error(Exception("Error fetching data"))
            }
        } catch (exception: Throwable) {
            TrackingListData.Error(exception)
        }
    }

    fun createTrackedItem(
        createTrackedItemTemplate: TrackedItemTemplateFactory.TrackedItemTemplate,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        // Dispatchers.Main runs both callbacks on the main thread, and GlobalScope keeps the job
        // running even if the caller goes away; the method returns at once.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                teamRepository.createTrackedItem(createTrackedItemTemplate)
                onComplete()
            } catch (e: Throwable) {
                // The caught exception is not passed on; onError receives no details.
                onError()
            }
        }
    }
}
