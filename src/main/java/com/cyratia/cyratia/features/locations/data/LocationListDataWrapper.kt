/*
 * Loads a team's locations, sorted by name, plus the current team role, either blocking the caller
 * or in the background with callbacks. getData starts the location fetch and the role lookup as
 * two async jobs inside runBlocking and waits for both. refreshLocationsFromCache fetches without
 * forcing a refresh on GlobalScope and reports back on the main dispatcher.
 */
package com.cyratia.cyratia.features.locations.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LocationListDataWrapper(val appSession: AppSession) {
    /**
     * Resolved on first use, so the session chain is only walked once a fetch needs it.
     */
    internal val teamRepository: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    internal val roleProvider: RoleProvider by lazy { RoleProvider(appSession.userSession()) }

    data class GetParam(val forceRefresh:Boolean, val roleId:String)
    data class LocationDetailData(val locations: List<Location>, val role: TeamRole)

    /**
     * Blocks the calling thread until both jobs finish, and a failure in either one propagates out
     * of this call.
     */
    fun getData(param: GetParam) = runBlocking {
        val location = async {
            val locations = teamRepository.locationsResource.firstSuccessData(param.forceRefresh)
            locations.sortedBy { loc ->
                loc.name
            }
        }

        val role = async {
            roleProvider.getCurrentRole(param.forceRefresh)
        }

        return@runBlocking LocationDetailData(locations = location.await(), role = role.await())
    }

    data class LocationListFromCacheData(val locations:List<Location>)
    fun refreshLocationsFromCache(
            onSuccess: (LocationListFromCacheData) -> Unit,
            onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            try {
                val locations = teamRepository.locationsResource.firstSuccessData(false)
                // Callbacks run on the main dispatcher, so the caller may update UI directly
                // inside them.
                withContext(Dispatchers.Main) {
                    onSuccess(LocationListFromCacheData(locations.sortedBy { loc ->
                        loc.name
                    }))
                }
            }catch(t: Throwable) {
                // Switches to Main, like the success path. It also catches anything
                // thrown by onSuccess.
                withContext(Dispatchers.Main) { onFailure(t) }
            }
        }
    }
}
