/*
 * Gathers everything the select-recipients screen needs and returns it as one
 * SelectRecipientsData. It starts four repository reads at once inside runBlocking, then waits for
 * all of them. If the team has a sport id, it then loads that sport to set the non-sport-group
 * flag. The calling thread blocks until every read finishes.
 */
package com.cyratia.cyratia.features.opponents.data

import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Wrapper for data related to select recipients screen.
 * It returns the expected result [SelectRecipientsData].
 */
class SelectRecipientsDataWrapper(
    val appSession: AppSession
) {

    /**
     * Lazy delegates resolve each repository on first access, not at construction, so the user and
     * team sessions only have to exist by the first getData call.
     */
    private val snapiRepository: SnapiRepository by lazy { appSession.snapiRepository }

    internal val teamRepository: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }

    internal val userRepository: UserRepository by lazy { appSession.userSession().userRepository }

    internal val memberRepository: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }

    /**
     * Get the expected [SelectRecipientsData] result.
     */
    fun getData(param: GetParam) = runBlocking {
        // All four async blocks start before any await, so the reads run side by side. The await
        // order only fixes when each result is read. Under structured concurrency, if one read
        // throws, runBlocking cancels the others and rethrows.
        val teamAsync = async {
            teamRepository.teamResource.firstSuccessOrNullData(param.forceRefresh)
        }
        val membersAsync = async {
            memberRepository.membersResource.firstSuccessData(param.forceRefresh)
        }
        val contactsAsync = async {
            userRepository.userMemberContactsResource(param.roleId).firstSuccessData(param.forceRefresh)
        }
        val teamPreferencesAsync = async {
            teamRepository.prefsResource.firstSuccessOrNullData(param.forceRefresh)
        }

        val team = teamAsync.await()
        val members = membersAsync.await()
        val contacts = contactsAsync.await()
        val preference = teamPreferencesAsync.await()
        // This lookup needs the team, so it runs after the concurrent reads. A null team or null
        // sportId yields false without touching snapiRepository.
        val isNonSportGroup = team?.sportId?.run {
            snapiRepository.sportResource(this).run {
                // The refresh is triggered before the flow is read, so forceRefresh applies to the
                // sport just as it does to the other four reads.
                if(param.forceRefresh) { forceRefresh() }
                flow.firstSuccess().data.isNonSportGroup
            }
        } ?: false

        SelectRecipientsData(
            team = team,
            members = members,
            contacts = contacts,
            teamsPreference = preference,
            isNonSportGroup = isNonSportGroup
        )
    }

    /**
     * Params used by the wrapper needed to get us the expected [SelectRecipientsData] result.
     */
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String
    )

    /**
     * The expected result.
     */
    data class SelectRecipientsData(
        val team: Team?,
        val members: List<Member>,
        val contacts: List<Contact>,
        val teamsPreference: TeamsPreference?,
        val isNonSportGroup: Boolean
    )
}
