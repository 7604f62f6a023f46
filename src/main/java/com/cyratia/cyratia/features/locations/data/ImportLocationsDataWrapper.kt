/*
 * Loads the user's teams and the locations of every team except the active one, grouping those
 * locations by team id, and starts a background import of chosen location ids. getData blocks its
 * caller until both repository loads finish, while importLocations returns at once and reports the
 * outcome through callbacks on the main thread. Repositories and the active team id come lazily
 * from the session.
 */
package com.cyratia.cyratia.features.locations.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ImportLocationsDataWrapper constructor(val appSession: AppSession) {

    /**
     * Cached on first access, so a later change of the session's team id is not seen by this
     * instance.
     */
    private val activeTeamId by lazy {
        appSession.userSession().teamSession().teamId
    }

    private val teamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val userRepository by lazy {
        appSession.userSession().userRepository
    }

    data class LocationListData(val teams: List<Team>, val teamLocationsMap: Map<String, List<Location>>)

    fun getData(forceRefresh: Boolean): LocationListData {
        /**
         * Blocks the calling thread until both loads complete, so it should be called off the main
         * thread.
         */
        return runBlocking {
            async {
                val teams = userRepository.activeTeamsResource.firstSuccessData(forceRefresh)
                val inActiveTeamIds = teams.filter { it.id != activeTeamId }.map { it.id }
                val locations = teamRepository.bulkLocationsResource(inActiveTeamIds).firstSuccessData(forceRefresh).sortedBy { it.name }

                val teamLocationsMap = mutableMapOf<String, List<Location>>()

                // Example: teams A (active), B, C with locations only in B gives teams [A, B, C]
                // and a map holding just B.
                teams.forEach { team ->
                    val teamLocationList = locations.filter { it.teamId == team.id }
                    // Teams without locations get no key, so looking them up yields null rather
                    // than an empty list.
                    if (teamLocationList.isNotEmpty()) {
                        teamLocationsMap[team.id] = teamLocationList.sortedBy { it.name }
                    }
                }

                LocationListData(teams, teamLocationsMap)
            }.await()
        }
    }

    fun importLocations(locationIds: String, onSuccess: () -> Unit, onFailure: (e: Throwable) -> Unit) {
        GlobalScope.launch { // This will prevent this from cancelling even if the activity is destroyed
            try {
                teamRepository.importLocations(locationIds)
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
