/*
 * Loads everything a lineup-selection screen needs for one event: the event's availabilities, the
 * team's members, the team's preferences, and whether the active team's sport counts as a
 * non-sport group. getData starts all four loads concurrently inside runBlocking, blocks the
 * calling thread until each finishes, and packs the results into SelectLineupData. Repositories
 * are fetched from AppSession on every access, while the active team id is captured once.
 */
package com.cyratia.cyratia.features.lineups.data

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class SelectLineupDataWrapper(
    val appSession: AppSession
) {
    /**
     * Lazy, so the team id is read at first use and kept for this wrapper's lifetime, even if the
     * session later changes team.
     */
    private val activeTeamId: String by lazy { appSession.userSession().teamSession().teamId }

    /**
     * A getter, not a stored value, so every access resolves through the session's current team
     * session.
     */
    private val eventRepository: EventRepository
        get() = appSession.userSession().teamSession().eventRepository

    private val memberRepository: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    private val snapiRepository: SnapiRepository
        get() = appSession.snapiRepository

    private val teamRepository: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    private val userRepository: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * If any child load throws, runBlocking cancels the others and rethrows from getData.
     */
    fun getData(getParam: GetParam): SelectLineupData = runBlocking {
        // Availabilities are always refreshed, regardless of forceRefresh.
        val availabilitiesAsync = async {
            eventRepository
                .eventAvailabilitiesResource(getParam.eventId)
                .firstSuccessData(true)
        }

        val membersAsync = async {
            memberRepository
                .membersResource
                .firstSuccessData(getParam.forceRefresh)
        }

        val teamPrefsAsync = async {
            teamRepository
                .prefsResource
                .firstSuccessOrNullData(getParam.forceRefresh)
        }

        // Two dependent steps: the active team's sportId must be known before the sport resource
        // can be requested. If no active team matches activeTeamId, [0] throws
        // IndexOutOfBoundsException and getData fails.
        val sportAsync = async {
            userRepository
                .activeTeamsResource
                .firstSuccessData(getParam.forceRefresh)
                .filter { it.id == activeTeamId }[0]
                .sportId
                .let { sportId ->
                    snapiRepository
                        .sportResource(sportId)
                        .also {
                            // The refresh is requested on the resource before its flow is read,
                            // because firstSuccess() here takes no refresh flag.
                            if (getParam.forceRefresh) {
                                it.forceRefresh()
                            }
                        }.flow
                        .firstSuccess()
                }.data
        }

        // toMutableList copies each list into a new list before it is stored.
        SelectLineupData(
            availabilities = availabilitiesAsync.await().toMutableList(),
            members = membersAsync.await().toMutableList(),
            prefs = teamPrefsAsync.await(),
            isNonSportGroup = sportAsync.await().isNonSportGroup
        )
    }

    data class GetParam(val forceRefresh: Boolean, val eventId: String)

    /**
     * prefs is nullable because the preferences load can finish with no data.
     */
    data class SelectLineupData(
        val availabilities: List<Availability>,
        val members: List<Member>,
        val prefs: TeamsPreference?,
        val isNonSportGroup: Boolean
    )
}
