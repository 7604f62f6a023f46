/*
 * Loads one location from the current team's repository as a Success or Error result, and saves a
 * location in the background with callbacks. Both paths use a repository taken lazily from the
 * session.
 */
package com.cyratia.cyratia.features.locations.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A data wrapper between the ViewModel and a [TeamRepository] to simplify Create/Edit Location
 * operations.
 */
class LocationCreateEditDataWrapper(
    val appSession: AppSession,
) {
    /**
     * Resolved on first access, so a user and team session must already exist; later session
     * changes are not picked up.
     */
    private val teamRepository: TeamRepository by lazy {
        appSession.userSession()
            .teamSession()
            .teamRepository
    }

    /**
     * Blocks the calling thread until firstSuccessOrNullData returns; a null result becomes Error
     * with a fixed message.
     */
    fun getData(param: GetParam): LocationCreateEditData = runBlocking {
        val location = teamRepository.locationResource(param.locationId)
            .firstSuccessOrNullData(param.forceRefresh)?.let {
                LocationCreateEditData.Success(it)
            } ?: LocationCreateEditData.Error(Exception("Location not found"))

        return@runBlocking location
    }

    fun createUpdateLocation(
        location: Location,
        onCreateLocationSuccess: (Location) -> Unit,
        onCreateLocationFailure: (throwable: Throwable) -> Unit
    ) {
        // Callbacks run on a background thread, not the caller's; an exception thrown by the
        // success callback also reaches the failure callback.
        GlobalScope.launch {
            runCatching {
                teamRepository.createOrUpdateLocation(location).also {
                    onCreateLocationSuccess(it)
                }
            }.onFailure { throwable -> onCreateLocationFailure(throwable)}
        }
    }

    sealed class LocationCreateEditData {
        data class Success(val location: Location) : LocationCreateEditData()
        data class Error(val throwable: Throwable) : LocationCreateEditData()
    }

    data class GetParam(
        val forceRefresh: Boolean,
        val locationId: String,
    )
}
