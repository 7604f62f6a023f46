/*
 * Loads one location together with the current team role, and runs address backfill and deletion
 * as fire-and-forget coroutines that report back through callbacks. getData blocks its caller
 * while the location and role fetches run at the same time, then folds them into a Success or
 * Error result. The team repository and role provider are created lazily from the app session on
 * first use and shared by all three methods.
 */
package com.cyratia.cyratia.features.locations.data

import android.location.Address
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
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

class LocationDetailDataWrapper(val appSession: AppSession) {

    private val teamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession()) }

    sealed class LocationDetailData {
        data class Success(val location: Location, val role: TeamRole) : LocationDetailData()
        data class Error(val throwable: Throwable) : LocationDetailData()
    }

    data class GetParam(
        val forceRefresh: Boolean,
        val locationId: String,
        val roleId: String,
    )

    /**
     * Blocks the calling thread until both fetches finish; an exception thrown by either fetch
     * propagates out of getData instead of becoming an Error result.
     */
    fun getData(param: GetParam): LocationDetailData = runBlocking {
        /**
         * listOfNotNull turns a null location into an empty list, which the isNotEmpty check below
         * maps to Error.
         */
        val locationResult = async { listOfNotNull(teamRepository.locationResource(param.locationId).firstSuccessOrNullData(param.forceRefresh)) }
        val roleResult = async { roleProvider.getCurrentRole(param.forceRefresh) }
        val role = roleResult.await()
        val locationResultData = locationResult.await()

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
        // Any failure inside runCatching is dropped, and onSuccess runs on the background
        // dispatcher rather than Main.
        GlobalScope.launch {
            runCatching {
                val location = teamRepository.locationResource(locationId).firstSuccessData()
                // Only latitude and longitude change; every other field comes from the freshly
                // fetched location.
                teamRepository.updateLocationLatAndLong(
                    location.copy(latitude = address.latitude, longitude = address.longitude)
                ).let { result ->
                    onSuccess.invoke(result)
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
                // deleteLocation throws on failure, which lets the outer runCatching hand it to
                // onFailure, on the Main context like onSuccess.
                teamRepository.deleteLocation(locationId)

                withContext(Dispatchers.Main) {
                    onSuccess.invoke()
                }
            }.onFailure { throwable ->
                withContext(Dispatchers.Main) {
                    onFailure.invoke(throwable)
                }
            }
        }
    }
}
