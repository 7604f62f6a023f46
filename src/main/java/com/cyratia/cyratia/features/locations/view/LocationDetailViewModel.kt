/*
 * Backs a location detail screen. initialize reads a location id from the argument map and wires
 * repository-backed LiveData into three mediator outputs: the toolbar menu, the displayed location
 * and the map. Each mediator recomputes its state through a private create function whenever one
 * of its sources emits, so initialize must run before anything reads the lateinit fields. Deletion
 * and coordinate lookups run in viewModelScope through the delegated loading observer. When a
 * location has no coordinates and the device is online, the address is reverse-geocoded on the IO
 * dispatcher, the coordinates are stored through the team repository, and the enriched location is
 * posted to the map.
 */
package com.cyratia.cyratia.features.locations.view

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.base.setSources
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.repository.livedata.CurrentRoleMediatorLiveData
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.extensions.resourceDataLiveData
import com.cyratia.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.cyratia.core.location.ReverseGeocoder
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.lumberjack.Lumberjack

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class LocationDetailViewModel @Inject constructor(
    private val appSession: AppSession,
    internal val reverseGeocoder: ReverseGeocoder
) : ViewModel(), ArgumentInitializer,
    LoadingObserver by SurfingPandaLoadingObserver() {

    private val lumberjack = Lumberjack()

    sealed class MenuState {
        class Success(val showEdit: Boolean, val showDelete: Boolean) : MenuState()
    }

    sealed class LocationState {
        class Failure(val throwable: Throwable) : LocationState()
        class Success(val location: Location) : LocationState()
    }

    sealed class MapState {
        class Success(val location: Location) : MapState()
    }

    /**
     * These lateinit fields are assigned only in setupDataSources, so reading them before
     * initialize throws UninitializedPropertyAccessException.
     */
    lateinit var locationResource: NetworkBoundEntity<Location, LocationEntity>
    lateinit var locationLiveData: LiveData<Location>

    lateinit var divisionLocationResource: NetworkBoundEntity<Location, LocationEntity>
    lateinit var divisionLocationLiveData: LiveData<Location>

    val toolbarMenuState = ClearableMediatorLiveData<MenuState>()
    val locationState = ClearableMediatorLiveData<LocationState>()
    val mapState = ClearableMediatorLiveData<MapState>()

    private val roleLiveData = CurrentRoleMediatorLiveData()

    val locationDeletedLiveData = MutableLiveData<Boolean>()

    private lateinit var locationId: String

    // Repositories

    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * Both repository getters go through appSession on every access instead of caching, so they
     * follow whichever user and team session is current.
     */
    private val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Read the location id and set up the data sources
     */
    override fun initialize(args: Map<String, Any?>) {
        // The cast throws if the key is missing or holds a value that is not a String.
        locationId = args[EXTRA_LOCATION_ID] as String
        setupDataSources()
    }

    private fun setupDataSources() {
        locationResource = teamRepo.locationResource(locationId)
        locationLiveData = locationResource.flow.resourceDataLiveData()
        divisionLocationResource = teamRepo.locationResource(locationId)
        divisionLocationLiveData = locationResource.flow.resourceDataLiveData()

        // The menu is rebuilt whenever either the role or the location emits, because visibility
        // depends on both.
        toolbarMenuState.setSources(roleLiveData, locationLiveData) { createMenuState() }

        locationState.setSources(locationLiveData, divisionLocationLiveData) {
            createLocationState()
        }
        mapState.setSources(locationLiveData) { createMapState() }

        // The role mediator resolves the team session's role id against the user's roles, and its
        // emissions then drive createMenuState.
        roleLiveData.setResultSource(
            appSession.userSession()
                .teamSession()
                .roleId, userRepo.userRolesLiveData
        )
    }

    fun deleteLocation() {
        viewModelScope.load {
            // If the location has not loaded yet, nothing is deleted and locationDeletedLiveData
            // is left unchanged.
            if (locationLiveData.value == null) return@load

            try {
                teamRepo.deleteLocation(locationId)
                locationDeletedLiveData.value = true
            } catch (f: Throwable) {
                val message = String.format("Error deleting location: %s", locationLiveData.value?.id)
                lumberjack.log(message, tag = LocationDetailViewModel::class.java.name)
                locationDeletedLiveData.value = false
            }

        }
    }

    fun getWebsiteLink(): String? {
        val locationCopy = locationLiveData.value?.url ?: return null
        if (locationCopy.isEmpty()) return null
        return if (Regex("^https?://.*$").matches(locationCopy)) locationCopy else "http://$locationCopy"
    }

/*Private functions*/

    private fun createMenuState() {
        val currentRole = roleLiveData.value
        val location = locationLiveData.value

        // Traced cases: if the role is null, this check passes and both flags come out false. A
        // manager who is not owner gets edit only. An owner on a deletable, non-division location
        // gets both. A non-manager or a division location emits nothing, so the menu keeps its
        // previous value.
        if (currentRole != null && !currentRole.isManagerOrOwner) return
        if (location != null && location.isDivisionLocation) return

        toolbarMenuState.value = MenuState.Success(
            showEdit = currentRole != null && currentRole.isManagerOrOwner,
            showDelete = !(currentRole == null || !currentRole.isOwner || location == null || !location.isDeletable)
        )
    }

    private fun createLocationState() {
        locationLiveData.value?.let {
            locationState.value = LocationState.Success(it)
        }

        // This is applied second, so when both sources hold a value the division location's state
        // replaces the one just set.
        divisionLocationLiveData.value?.let {
            locationState.value = LocationState.Success(it)
        }
    }

    private fun createMapState() {
        // A location that already has coordinates is shown at once; offline without coordinates,
        // no map state is emitted.
        locationLiveData.value?.let { locationCopy ->
            if (locationCopy.hasCoordinates()) {
                mapState.value = MapState.Success(locationCopy)
            } else if (ConnectivityStatusObserver.isConnected()) {
                viewModelScope.load {
                    withContext(Dispatchers.IO) {
                        val addressResponse = reverseGeocoder.getAddress(locationCopy)
                        // A null geocoder response emits nothing, so the map stays without a
                        // state.
                        addressResponse?.let {
                            val newLat = addressResponse.latitude
                            val newLng = addressResponse.longitude
                            val locationWithCoords = locationCopy.copy(
                                latitude = newLat,
                                longitude = newLng
                            )
                            updateLocationLatAndLong(locationWithCoords)
                            // postValue is needed here because this code runs on the IO
                            // dispatcher, where setting value directly is not allowed.
                            mapState.postValue(MapState.Success(locationWithCoords))
                        }
                    }
                }
            }
        }
    }

    private fun updateLocationLatAndLong(location: Location) {
        // The write is launched as a separate job, so the caller posts the map state without
        // waiting for persistence to finish.
        viewModelScope.load(excludeFromLoading = true) {
            teamRepo.updateLocationLatAndLong(location)
        }
    }

    companion object {
        // Keys
        private const val EXTRA_LOCATION_ID = "location_id"
    }

}
