package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.data.templatefactory.LocationTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val appDatabase: AppDatabase
) {

    /**
     * Same policy keyed by team. Saving stamps the team fetch time, and later loads refetch after
     * 12 hours or on any stale location.
     */
    val locationsResource: NetworkBoundEntities<Location, LocationEntity> =
        NetworkBoundEntities<Location, LocationEntity>(
            { appDatabase.locationDao().getByTeamId(teamId) },
            { networkingManager.eventsClient.getTeamLocations(teamId).getItems() { Location.fromItem(it) } },
            { appDatabase.locationDao().insert(*it.toTypedArray()); appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamLocations(teamId)) },
            {
                // Refetch when not fetched in the last 12 hours or when any cached location is stale
                return@NetworkBoundEntities if (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamLocations(teamId))) true
                else it.any { it.isStale() }
            }
        )

    fun divisionLocationResource(locationId: String): NetworkBoundEntity<Location, LocationEntity> {
        return NetworkBoundEntity<Location, LocationEntity>(
            { appDatabase.locationDao().getById(locationId) },
            { networkingManager.eventsClient.getDivisionLocation(locationId).getFirstItem(Location.Companion::fromItem) },
            { appDatabase.locationDao().insert(it) },
            { return@NetworkBoundEntity true }
        )
    }

    fun divisionLocationsResource(divisionId: String): NetworkBoundEntities<Location, LocationEntity> {
        // Saving stamps the division's fetch time. A later load refetches once 12 hours pass or
        // any cached location is stale.
        return NetworkBoundEntities<Location, LocationEntity>(
            { appDatabase.locationDao().getByDivisionId(divisionId) },
            { networkingManager.eventsClient.getDivisionLocations(divisionId).getItems() { Location.fromItem(it) } },
            { appDatabase.locationDao().insert(*it.toTypedArray()); appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.divisionLocations(divisionId)) },
            {
                // Refetch when not fetched in the last 12 hours or when any cached location is stale
                return@NetworkBoundEntities if (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.divisionLocations(divisionId))) true
                else it.any { it.isStale() }
            }
        )
    }

    suspend fun createLocation(
        name: String,
        address: String
    ): Location {

        // Network and database work run on the IO dispatcher, so callers may suspend from the main
        // thread.
        return withContext(Dispatchers.IO) {

            val requestBody = LocationTemplateFactory.getCreateLocationTemplate(teamId, name, address).toRequestBody()
            val responseItem = networkingManager.eventsClient.createLocation(requestBody).getFirstItem(Location.Companion::fromItem)

            // Caches the server's copy rather than the name and address passed in.
            appDatabase.locationDao().insert(responseItem)
            return@withContext responseItem
        }
    }

    suspend fun updateLocationLatAndLong(location: Location) : Location {
        return withContext(Dispatchers.IO) {

            // Latitude and longitude must both be set. A null in either throws before any request
            // is sent.
            val requestBody = LocationTemplateFactory.updateLatAndLongTemplate(location.id, location.latitude!!, location.longitude!!).toRequestBody()
            val responseItem = networkingManager.eventsClient.updateLocation(location.id.toString(), requestBody).getFirstItem(Location.Companion::fromItem)

            appDatabase.locationDao().insert(responseItem)
            return@withContext responseItem
        }
    }

    suspend fun createOrUpdateLocation(
        location: Location
    ): Location {

        return withContext(Dispatchers.IO) {

            // Chooses between create and update. The server's reply, not the passed location, is
            // what gets cached and returned.
            val isCreate = entityIsNew(location.id)

            val requestBody = if (isCreate) location.toRequestBody() else location.toRequestBody()
            val responseItem = (if (isCreate) {
                networkingManager.eventsClient.createLocation(requestBody)
            } else {
                networkingManager.eventsClient.updateLocation(location.id.toString(), requestBody)
            }).getFirstItem(Location.Companion::fromItem)

            appDatabase.locationDao().insert(responseItem)

            // Stamps the team locations fetch time, so the 12-hour check in locationsResource
            // counts from this write.
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamLocations(teamId))
            return@withContext responseItem
        }
    }

    suspend fun deleteLocation(locationId: String) {
        return withContext(Dispatchers.IO) {

            // The server delete must succeed first. If it throws, the cached row is kept.
            networkingManager.eventsClient.deleteLocation(locationId).throwOnError()

            appDatabase.locationDao().delete(locationId)
        }
    }
}
