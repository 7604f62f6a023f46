package com.cyratia.cyratia.features.locations.data

import android.location.Address
import com.cyratia.core.models.snapi.Location
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.provider.RoleProvider
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LocationDetailDataWrapper(val appSession: AppSession) {

    /**
     * Resolved on first use, so the session chain is not touched at construction.
     */
    private val teamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession().teamSession().memberRepository) }

    sealed class LocationDetailData {
        data class Success(val location: Location, val role: Role) : LocationDetailData()
        data class Error(val throwable: Throwable) : LocationDetailData()
    }

    data class GetParam(
        val forceRefresh: Boolean,
        val locationId: String,
        val roleId: String,
    )

    /**
     * Blocks the calling thread until both fetches finish; an exception from either one propagates
     * to the caller instead of becoming Error.
     */
    fun getData(param: GetParam): LocationDetailData = runBlocking {
        val locationResult = async { teamRepository.location(param.locationId, param.forceRefresh).locations }
        val roleResult = async { roleProvider.get(param.roleId, param.forceRefresh) }
        val role = roleResult.await()
        val locationResultData = locationResult.await()

        /**
         * An empty location list is reported as Error rather than thrown.
         */
        if (locationResultData.isNotEmpty()) {
            LocationDetailData.Success(
                location = locationResultData.first(),
                role = role,
            )
        } else {
            LocationDetailData.Error(Exception("Error fetching location detail"))
        }
    }

    fun backfillLocationAddress(
        locationId: String,
        address: Address,
        onSuccess: (Location) -> Unit,
    ) {
        GlobalScope.launch {
            // Any failure, including first() on an empty list, is swallowed; onSuccess then never
            // runs and is called off the Main thread.
            runCatching {
                teamRepository.backfillLocationAddress(locationId, address).let { result ->
                    if (result.error == null) onSuccess.invoke(result.locations.first())
                }
            }
        }
    }

    fun deleteLocation(
        locationId: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            runCatching {
                val deleteLocationData = teamRepository.deleteLocation(locationId)

                withContext(Dispatchers.Main) {
                    if (deleteLocationData.isSuccess) {
                        onSuccess.invoke()
                    } else {
                        // Throwing here lets the outer runCatching hand the failure to onFailure,
                        // which runs outside the Main context, unlike onSuccess.
                        throw Exception("Error deleting location: ${deleteLocationData.error?.stackTraceToString()}")
                    }
                }
            }.onFailure(onFailure)
        }
    }
}
