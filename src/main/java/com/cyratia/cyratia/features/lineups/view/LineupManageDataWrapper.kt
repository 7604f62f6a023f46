/*
 * Gathers everything a lineup management screen needs for one event and wraps it as a Success, or
 * as a Failure when a required piece is missing or any fetch throws. getData starts the
 * independent fetches at once, waits for sport only after team, and derives entries,
 * availabilities and owner emails from earlier results. The repositories are read from the
 * AppSession on every access, so they follow the current user and team sessions. Delete, publish
 * and save run in GlobalScope and report back through callbacks.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.EventLineup
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.SportPosition
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LineupManageDataWrapper(val appSession: AppSession) {

    /**
     * Callers branch on this result; there is no partial success, so every field of Success is
     * present.
     */
    sealed class GetDataResult {
        data class Success(
            val team: Team,
            val plan: Plan,
            val sport: Sport,
            val sportPositions: List<SportPosition>,
            val teamPreferences: TeamsPreference,
            val members: List<Member>,
            val event: Event,
            val eventLineup: EventLineup,
            val eventLineupEntries: List<EventLineupEntry>,
            val availabilities: List<Availability>,
            val ownerEmails: List<EmailAddress>,
            val role: TeamRole
        ): GetDataResult()
        /**
         * Holds either the exception thrown during loading or a generic Error when team, plan,
         * sport, positions, preferences or event came back null.
         */
        data class Failure(val throwable: Throwable): GetDataResult()
    }

    /**
     * refresh is forwarded to every resource read; roleId becomes the teamId of placeholder
     * entries for an unsaved lineup.
     */
    data class GetDataParam(
        val eventId: String,
        val roleId: String,
        val refresh: Boolean
    )

    internal val snapiRepo: com.cyratia.cyratia.core.data.repository.SnapiRepository
        get() = appSession.snapiRepository

    internal val memberRepo: com.cyratia.cyratia.core.data.repository.MemberRepository
        get() = appSession.userSession().teamSession().memberRepository
    internal val teamRepo: com.cyratia.cyratia.core.data.repository.TeamRepository
        get() = appSession.userSession().teamSession().teamRepository
    internal val eventRepo: com.cyratia.cyratia.core.data.repository.EventRepository
        get() = appSession.userSession().teamSession().eventRepository
    internal val userRepo: com.cyratia.cyratia.core.data.repository.UserRepository
        get() = appSession.userSession().userRepository

    /**
     * A new RoleProvider is built on each access.
     */
    internal val roleProvider: com.cyratia.cyratia.core.provider.RoleProvider
        get() = com.cyratia.cyratia.core.provider.RoleProvider(appSession.userSession())

    /**
     * Blocks the calling thread until every fetch has finished, because runBlocking waits for all
     * child coroutines before returning.
     */
    fun getData(
        params: GetDataParam
    ): GetDataResult = runBlocking {
        try {

            // These six fetches are started before any await. Without a dispatcher they share the
            // runBlocking thread and interleave only at suspension points.
            val teamAsync = async {
                fetchTeamAsync(params)
            }

            val planAsync = async {
                fetchPlan(params)
            }

            val teamPrefsAsync = async {
                fetchTeamPrefsAsync(params)
            }

            val membersAsync = async {
                fetchMembers(params)
            }

            val eventAsync = async {
                fetchEvent(params)
            }

            val eventLineupAsync = async {
                fetchEventLineup(params)
            }

            val team = teamAsync.await()

            // Sport depends on the team, so it waits for team first; awaiting the async right away
            // makes this step sequential.
            val sport = async {
                fetchSport(team, params)
            }.await()

            // Positions are null when sport or its id is null, and that later turns the whole
            // result into a Failure.
            val positions = sport?.id?.let {
                snapiRepo.sportPositionsResource(it).firstSuccessData(params.refresh)
            }

            val event = eventAsync.await()

            val eventLineup = eventLineupAsync.await()

            val eventLineupEntries = withContext(Dispatchers.Default) {
                // A lineup with an id loads its stored entries; one without an id gets placeholder
                // entries built from the members.
                eventLineup.id?.let { id ->
                    eventRepo.eventLineupEntriesResource(id).firstSuccessData(params.refresh)
                } ?: run {
                    // Unsaved lineup: start with one empty entry per member
                    val members = fetchMembers(params)
                    // Placeholders have an empty id, label and status code and sequence 0, so no
                    // member is placed yet.
                    members.map { member -> EventLineupEntry(
                        id = "",
                        memberName = member.fullName,
                        sequence = 0,
                        memberPhotoLink = member.memberPhotoLink,
                        eventId = params.eventId,
                        memberId = member.id,
                        label = "",
                        availabilityStatusCode = "",
                        teamId = params.roleId
                    ) }
                }
            }

            val teamPrefs = teamPrefsAsync.await()

            // Availabilities are fetched only when both flags are true; a null preferences object
            // or event gives an empty list here.
            val availabilities = if (teamPrefs?.isAvailabilitiesEnabled == true && event?.tracksAvailability == true) {
                eventRepo.eventAvailabilitiesResource(
                    params.eventId
                ).firstSuccessData(params.refresh)
            }
            else listOf()

            val members = membersAsync.await()
            // Uses the first member flagged as owner. With no owner, or a null fetch result, the
            // list is empty instead of failing.
            val currentUserEmails = members.firstOrNull { it.isOwner }?.let {
                memberRepo.contactEmailAddressesResource(it.id).firstSuccessOrNullData(params.refresh)
                    ?: emptyList()
            } ?: emptyList()

            val role = roleProvider.getCurrentRole(params.refresh)
            val plan = planAsync.await()
            // Example: a sport whose id is null leaves positions null, so the result is
            // Failure("Error Fetching Data") even though the other data loaded.
            if(team != null && plan != null && sport != null && positions != null && teamPrefs != null && event != null) {
                GetDataResult.Success(
                    team = team,
                    plan = plan,
                    sport = sport,
                    sportPositions = positions,
                    teamPreferences = teamPrefs,
                    members = members,
                    event = event,
                    eventLineup = eventLineup,
                    eventLineupEntries = eventLineupEntries,
                    availabilities = availabilities,
                    ownerEmails = currentUserEmails,
                    role =  role

                )
            }
            else {
                GetDataResult.Failure(Error("Error Fetching Data"))
            }
        }
        catch (t: Throwable) {
            // Any throwable from any fetch ends up here, including one rethrown by an await.
            GetDataResult.Failure(t)
        }
    }

    /**
     * Returns at once; the work runs on a GlobalScope coroutine, which uses Dispatchers.Default,
     * so onComplete is not called on the caller's thread.
     */
    fun deleteLineup(eventLineup: EventLineup, onComplete: (Throwable?) -> Unit) {
        GlobalScope.launch {
            deleteLineupAndReport(eventLineup, onComplete)
        }
    }

    /**
     * The callback always receives a lineup: the published one when available, otherwise the one
     * passed in.
     */
    fun publish(eventLineup: EventLineup, onComplete: (EventLineup, Throwable?) -> Unit) {
        GlobalScope.launch {
            // On failure the unpublished lineup is handed back together with the error.
            publishLineup(eventLineup) { publishedEventLineup, t ->
                onComplete(publishedEventLineup ?: eventLineup, t)
            }
        }
    }


    fun saveLineup(
        notify: Boolean,
        event: Event,
        lineup: EventLineup,
        entries: List<EventLineupEntry>,
        memberToNotify: String? = null,
        onComplete: (Throwable?) -> Unit
    ) {
        GlobalScope.launch {
            // The arguments start with lineup, entries and notify, so this resolves to the other
            // saveLineup overload and does not call this method again.
            saveLineup(lineup, entries, notify, event, memberToNotify, onComplete)
        }
    }
}
