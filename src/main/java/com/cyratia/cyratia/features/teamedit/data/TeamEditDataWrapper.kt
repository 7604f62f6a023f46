/*
 * Gathers everything a team edit screen needs and writes the edits back through repositories taken
 * from the app session. getData starts five resource loads as coroutines inside runBlocking, so
 * the calling thread waits for all of them. It then orders countries and sports by name and takes
 * the non-sport-group flag from the team's sport. updateTeam and updateTimezone run their writes
 * in GlobalScope coroutines and report the outcome through callbacks on the main dispatcher.
 */
package com.cyratia.cyratia.features.teamedit.data

import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.TeamTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Country
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.Timezone
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TeamEditDataWrapper(val appSession: AppSession) {

    /**
     * A getter rather than a stored value, so each access reads the repository currently held by
     * appSession.
     */
    val snapiRepository: SnapiRepository get() = appSession.snapiRepository

    /**
     * Resolved through the user and team sessions on every access, so it follows whichever team
     * session is current at call time.
     */
    val teamRepository: TeamRepository get() = appSession.userSession().teamSession().teamRepository

    /**
     * The same forceRefresh value goes to all five firstSuccessData calls.
     */
    data class GetParam(val forceRefresh: Boolean)

    data class TeamEditGetData(
        val countries: List<Country>,
        val isNonSportGroup: Boolean,
        val sports: List<Sport>,
        val team: Team,
        val teamsPreference: TeamsPreference,
        val timeZones: List<Timezone>
    )

    // Loads all resources in parallel and blocks until every one has returned.
    fun getData(param: GetParam) = runBlocking {
        val countriesAsync = async { snapiRepository.countriesResource.firstSuccessData(param.forceRefresh) }
        val sportsAsync = async { snapiRepository.sportsResource.firstSuccessData(param.forceRefresh) }
        val teamAsync = async { teamRepository.teamResource.firstSuccessData(param.forceRefresh) }
        val prefsAsync = async { teamRepository.prefsResource.firstSuccessData(param.forceRefresh) }
        val timeZonesAsync = async { snapiRepository.timezonesResource.firstSuccessData(param.forceRefresh) }

        val countries = countriesAsync.await()
            .sortedBy { it.name }

        val sports = sportsAsync.await()
            .sortedBy { it.name }

        val team = teamAsync.await()

        val preference = prefsAsync.await()

        val timeZones = timeZonesAsync.await()

        /**
         * first throws NoSuchElementException when no sport has the team's sportId, and that
         * exception leaves getData through runBlocking.
         */
        val sport = sports.first { it.id == team.sportId }

        TeamEditGetData(
            countries,
            sport.isNonSportGroup,
            sports,
            team,
            preference,
            timeZones
        )
    }

    data class UpdateParam(val team: Team, val teamsPreference: TeamsPreference, val timeZone: String)

    fun updateTeam(updateParam: UpdateParam, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        GlobalScope.launch {
            try {
                // The three writes run one after another: team, then preferences, then time zone.
                // If one throws, the later writes are skipped and the earlier ones stay applied.
                teamRepository.updateTeam(
                    updateParam.team.id,
                    TeamTemplateFactory.getUpdateTeamTemplate(updateParam.team)
                )
                teamRepository.updatePrefs(updateParam.teamsPreference)
                teamRepository.updateTimeZone(updateParam.timeZone)

                // Callbacks are switched to the main dispatcher, so callers receive them on the
                // main thread.
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (error: Throwable) {
                // Catches any Throwable from the writes, including coroutine cancellation, and
                // passes it to onFailure.
                withContext(Dispatchers.Main) { onFailure(error) }
            }
        }
    }

    fun updateTimezone(timeZone: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        GlobalScope.launch {
            try {
                teamRepository.updateTimeZone(timeZone)
                withContext(Dispatchers.Main) { onSuccess() }
            } catch (error: Throwable) {
                withContext(Dispatchers.Main) { onFailure(error) }
            }
        }
    }

}
