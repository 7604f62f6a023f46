/*
 * Gathers what a team-edit screen needs and saves its edits. Reference lists come from
 * snapiRepository, and team data comes from the current user's team repository. getData blocks the
 * caller while five loads run concurrently, sorts countries and sports by name, and derives the
 * non-sport-group flag from the team's sport. The update methods run their repository calls on a
 * background coroutine and report the outcome through callbacks on the main dispatcher.
 */
package com.cyratia.cyratia.features.team.data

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
     * These custom getters re-read the session on every access, so each call uses whichever user
     * session is current at that moment.
     */
    private val snapiRepository get() = appSession.snapiRepository
    private val teamRepository get() = appSession.userSession().teamSession().teamRepository

    /**
     * forceRefresh is passed unchanged to all five lookups in getData.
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

    /**
     * Blocks the calling thread until every lookup finishes. If any lookup throws, runBlocking
     * cancels the remaining ones and rethrows.
     */
    fun getData(param: GetParam): TeamEditGetData {
        return runBlocking {
            // All lookups start in parallel and are awaited one after another
            val countriesDeferred = async { snapiRepository.countriesResource.firstSuccessData(param.forceRefresh) }
            val sportsDeferred = async { snapiRepository.sportsResource.firstSuccessData(param.forceRefresh) }
            val teamDeferred = async { teamRepository.teamResource.firstSuccessData(param.forceRefresh) }
            val teamsPreferenceDeferred = async { teamRepository.prefsResource.firstSuccessData(param.forceRefresh) }
            val timeZonesDeferred = async { snapiRepository.timezonesResource.firstSuccessData(param.forceRefresh) }

            val countries = countriesDeferred.await().sortedBy { it.name }
            val sports = sportsDeferred.await().sortedBy { it.name }
            val team = teamDeferred.await()
            val teamsPreference = teamsPreferenceDeferred.await()
            val currentTimeZones = timeZonesDeferred.await()

            // Throws NoSuchElementException when the team's sportId matches no loaded sport, for
            // example sportId 7 against sports with ids 1 to 5.
            val currSport = sports.first { it.id == team.sportId }

            TeamEditGetData(
                countries = countries,
                isNonSportGroup = currSport.isNonSportGroup,
                sports = sports,
                team = team,
                teamsPreference = teamsPreference,
                timeZones = currentTimeZones
            )
        }
    }

    data class UpdateParam(
        val team: Team,
        val teamsPreference: TeamsPreference,
        val timeZone: String
    )

    /**
     * Steps run in order: team, then preferences, then time zone. A failure skips the later steps
     * without undoing earlier ones, and onFailure receives the exception on the main dispatcher.
     */
    fun updateTeam(updateParam: UpdateParam, onSuccess: () -> Unit,
                   onFailure: (Throwable) -> Unit) {
        /**
         * With no dispatcher given, this runs on Dispatchers.Default and is not cancelled by any
         * caller's scope.
         */
        GlobalScope.launch {
            try {
                teamRepository.updateTeam(updateParam.team.id, TeamTemplateFactory.getUpdateTeamTemplate(updateParam.team))
                teamRepository.updatePrefs(updateParam.teamsPreference)
                teamRepository.updateTimeZone(updateParam.timeZone)
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    onFailure(e)
                }
            }
        }
    }

    /**
     * Uses the same pattern as updateTeam but sends only the time zone.
     */
    fun updateTimezone(timeZone: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        GlobalScope.launch {
            try {
                teamRepository.updateTimeZone(timeZone)
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    onFailure(e)
                }
            }
        }
    }
}
