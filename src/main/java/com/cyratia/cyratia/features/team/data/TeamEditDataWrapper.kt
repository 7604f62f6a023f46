package com.cyratia.cyratia.features.team.data

import com.cyratia.api.models.items.Country
import com.cyratia.api.models.items.Sport
import com.cyratia.api.models.items.Timezone
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TeamEditDataWrapper(val appSession: AppSession) {

    /**
     * These getters re-read the session on each use.
     */
    private val snapiRepository get() = appSession.snapiRepository
    private val teamRepository get() = appSession.userSession().teamSession().teamRepository

    data class GetParam(val forceRefresh: Boolean)
    data class TeamEditGetData(
        val countries: List<Country>,
        val isNonSportGroup: Boolean,
        val sports: List<Sport>,
        val team: Team,
        val teamsPreference: TeamsPreference,
        val timeZones: List<Timezone>
    )

    fun getData(param: GetParam): TeamEditGetData {
        /**
         * Blocks the calling thread until every lookup returns; a failure in any one cancels the
         * others and is thrown from here.
         */
        return runBlocking {
            // All lookups start in parallel and are awaited one after another
            val countriesDeferred = async { snapiRepository.countries(param.forceRefresh) }
            val sportsDeferred = async { snapiRepository.sports(param.forceRefresh) }
            val teamDeferred = async { teamRepository.team(param.forceRefresh) }
            val teamsPreferenceDeferred = async { teamRepository.teamPreferences(param.forceRefresh) }
            val timeZonesDeferred = async { snapiRepository.timeZones(param.forceRefresh) }

            val countries = countriesDeferred.await().compatCountries.sortedBy { it.name }
            val sports = sportsDeferred.await().compatSports.sortedBy { it.name }
            // first() throws on an empty result instead of returning null.
            val team = teamDeferred.await().teams.first()
            val teamsPreference = teamsPreferenceDeferred.await().prefs.first()
            val currentTimeZones = timeZonesDeferred.await().compatTimeZones

            // Throws if the team's sportId is not in the sports list, so getData fails rather than
            // guessing isNonSportGroup.
            val currSport = sports.first { it.id == team.sportId }

            TeamEditGetData(
                countries = countries,
                isNonSportGroup = currSport.isNonSport,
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

    fun updateTeam(updateParam: UpdateParam, onSuccess: () -> Unit,
                   onFailure: (Throwable) -> Unit) {
        GlobalScope.launch {
            try {
                // The steps run strictly in order. A failure stops the later steps but does not
                // undo earlier ones, so the team may be saved without its prefs or time zone.
                teamRepository.updateTeam(updateParam.team).throwOnError()
                teamRepository.updatePrefs(updateParam.teamsPreference).throwOnError()
                // This call reports failure through its error field, so the error is rethrown here
                // to reach the same catch.
                teamRepository.updateTimeZone(updateParam.timeZone).error?.let { throw it }
                // Callbacks always run on the main thread.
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

    fun updateTimezone(timeZone: String, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        GlobalScope.launch {
            try {
                teamRepository.updateTimeZone(timeZone).error?.let { throw it }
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
