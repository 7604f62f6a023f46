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
     * Result of getData: either every piece the lineup screen needs, or the error that stopped
     * loading.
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
        data class Failure(val throwable: Throwable): GetDataResult()
    }

    data class GetDataParam(
        val eventId: String,
        val roleId: String,
        val refresh: Boolean
    )

    private val snapiRepo: com.cyratia.cyratia.core.data.repository.SnapiRepository
        get() = appSession.snapiRepository

    private val memberRepo: com.cyratia.cyratia.core.data.repository.MemberRepository
        get() = appSession.userSession().teamSession().memberRepository
    private val teamRepo: com.cyratia.cyratia.core.data.repository.TeamRepository
        get() = appSession.userSession().teamSession().teamRepository
    private val eventRepo: com.cyratia.cyratia.core.data.repository.EventRepository
        get() = appSession.userSession().teamSession().eventRepository
    private val userRepo: com.cyratia.cyratia.core.data.repository.UserRepository
        get() = appSession.userSession().userRepository

    private val roleProvider: com.cyratia.cyratia.core.provider.RoleProvider
        get() = com.cyratia.cyratia.core.provider.RoleProvider(appSession.userSession())

    fun getData(
        params: GetDataParam
    ): GetDataResult = runBlocking {
        try {

            val teamAsync = async {
                teamRepo.teamById(params.roleId).firstSuccessData(params.refresh)
            }

            val planAsync = async {
                // The current user's plan wins; the first plan of the team's plan resource is used
                // only when the user has none.
                userRepo.currentUserPlanResource().firstSuccessOrNullData(params.refresh)
                    ?: teamRepo.getTeamPlanResource(params.roleId)
                        .firstSuccessData(params.refresh)?.plans?.firstOrNull()
            }

            val teamPrefsAsync = async {
                teamRepo.teamPreferences(params.roleId).firstSuccessData(params.refresh)
            }

            val membersAsync = async {
                memberRepo.membersByRoleId(params.roleId).firstSuccessData(params.refresh)
            }

            val eventAsync = async {
                eventRepo.eventById(params.eventId).firstSuccessData(params.refresh)
            }

            val eventLineupAsync = async {
                eventRepo.eventLineupResource(params.eventId).firstSuccessData(params.refresh)
            }

            val team = teamAsync.await()

            // The sport depends on the team's sport id, and positions depend on the sport, so
            // these steps cannot start until the team arrives.
            val sport = async {
                team?.sportId?.let {
                    snapiRepo.sportById(it).firstSuccessOrNullData(params.refresh)
                }
            }.await()

            val positions = sport?.id?.let {
                snapiRepo.sportPositionsResource(it).firstSuccessData(params.refresh)
            }

            val event = eventAsync.await()

            val eventLineup = eventLineupAsync.await()

            val eventLineupEntries = withContext(Dispatchers.Default) {
                // A saved lineup loads its stored entries; an unsaved one gets a blank entry per
                // member.
                eventLineup.id?.let { id ->
                    eventRepo.eventLineupEntriesResource(id).firstSuccessData(params.refresh)
                } ?: run {
                    // Unsaved lineup: start with one empty entry per member
                    val members = memberRepo.membersByRoleId(params.roleId).firstSuccessData(params.refresh)
                    members.map { member -> EventLineupEntry().also {
                        it.eventId = params.eventId
                        it.memberId = member.id
                        // Always null on this branch, because it only runs when the lineup has no
                        // id; saveLineup sets it after posting.
                        it.eventLineupId = eventLineup.id
                        it.teamId = params.roleId
                    } }
                }
            }

            val teamPrefs = teamPrefsAsync.await()

            // Availabilities are fetched only when the team enables them and the event tracks
            // them; otherwise the list is empty.
            val availabilities = if (teamPrefs?.isAvailabilitiesEnabled == true && event?.tracksAvailability == true) {
                eventRepo.eventAvailabilitiesResource(
                    params.eventId
                ).firstSuccessData(params.refresh)
            }
            else listOf()

            val members = membersAsync.await()
            // Emails come from the first owner found; no owner or a null result gives an empty
            // list.
            val currentUserEmails = members.firstOrNull { it.isOwner }?.let {
                memberRepo.contactEmailAddressesResource(it.id).firstSuccessOrNullData(params.refresh)
                    ?: emptyList()
            } ?: emptyList()

            val role = roleProvider.getCurrentRole(params.refresh)
            val plan = planAsync.await()
            // Any of these being null turns the whole load into a Failure, even though the other
            // fetches succeeded.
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
            GetDataResult.Failure(t)
        }
    }

    fun deleteLineup(eventLineup: EventLineup, onComplete: (Throwable?) -> Unit) {
        // GlobalScope is not tied to any lifecycle, so the request keeps running after the caller
        // goes away.
        GlobalScope.launch {
            with(this@LineupManageDataWrapper) {
                val apiManager = appSession.apiManager()
                apiManager.delete(eventLineup) {
                    onComplete(it)
                }
            }
        }
    }

    fun publish(eventLineup: EventLineup, onComplete: (EventLineup, Throwable?) -> Unit) {
        GlobalScope.launch {
            with(this@LineupManageDataWrapper) {
                val apiManager = appSession.apiManager()
                apiManager.patch(eventLineup) {
                    // The error argument passed here is always null.
                    onComplete(it, null)
                }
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
            with(this@LineupManageDataWrapper) {
                val apiManager = appSession.apiManager()
                // The lineup must be posted first so the server assigns its id; the entries can
                // only point at the lineup once that id exists.
                apiManager.post(lineup) { it, _ ->
                    val lineupId = it.id
                    lineupId?.let { eventLineupId ->
                        lineup.published = true
                        lineup.id = lineupId
                        // Every entry is stamped with the new id, including ones filtered out
                        // below, since the caller's list is changed in place.
                        entries.forEach {
                            it.eventLineupId = eventLineupId
                        }
                        apiManager.patch(lineup) {
                            // Only entries with at least one status field and a position are
                            // posted; blank placeholder entries are never sent.
                            val validEntries = entries.filter {   it.status.entrySet().isNotEmpty() && it.position != null }
                            apiManager.postAll(validEntries) {
                                onComplete(null)
                            }
                        }
                    } ?: run {
                        // No id came back, so nothing else is sent and the caller gets a generic
                        // error.
                        onComplete(Error("error"))
                    }
                }

            }
        }
    }
}
