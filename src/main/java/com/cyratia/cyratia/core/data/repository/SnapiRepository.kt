package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.CountryEntity
import com.cyratia.cyratia.core.data.room.entity.PlanEntity
import com.cyratia.cyratia.core.data.room.entity.SportEntity
import com.cyratia.cyratia.core.data.room.entity.SportPositionEntity
import com.cyratia.cyratia.core.data.room.entity.TimezoneEntity
import com.cyratia.cyratia.core.data.room.entity.UserEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Country
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.SportPosition
import com.cyratia.cyratia.core.models.snapi.Timezone
import com.cyratia.cyratia.core.models.snapi.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each resource pairs a Room query with a SNAPI request; remote results are written back to Room.
 */
class SnapiRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase
) {

    /**
     * The current user is cached as one row; a refetch happens only when that row reports stale.
     */
    val currentUserResource = NetworkBoundEntity(
        fetchFromLocal = {
            appDatabase.currentUserDao().currentUser()
        },
        fetchFromRemote = {
            getFirstItem(networkingManager.snapiClient.getCurrentUser()) {
                User.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.currentUserDao().updateCurrentUser(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    /**
     * Fetches when the 12-hour window has lapsed or nothing is cached; otherwise only when some
     * cached row reports stale.
     */
    val timezonesResource = NetworkBoundEntities(
        fetchFromLocal = {
            appDatabase.timezoneDao().allTimezones()
        },
        fetchFromRemote = {
            getItems(networkingManager.snapiClient.getTimeZones()) {
                Timezone.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.timezoneDao().updateTimezones(it)
            appDatabase.lastFetchedDao().updateLastFetched("timezones")
        },
        shouldFetch = {
            val hasNotFetchedInLast12Hours =
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("timezones")
            if (!hasNotFetchedInLast12Hours && it.isNotEmpty()) {
                it.any { it1 -> it1.isStale() }
            } else {
                true
            }
        }
    )

    /**
     * No last-fetched marker here: countries refetch only when the cache is empty or a row is
     * stale.
     */
    val countriesResource = NetworkBoundEntities(
        fetchFromLocal = {
            appDatabase.countryDao().allCountries()
        },
        fetchFromRemote = {
            getItems(networkingManager.snapiClient.getCountries()) {
                Country.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.countryDao().updateCountries(it)
        },
        shouldFetch = {
            it.isEmpty() || it.any { it.isStale() }
        }
    )

    val sportsResource = NetworkBoundEntities(
        fetchFromLocal = {
            appDatabase.sportDao().allSports()
        },
        fetchFromRemote = {
            getItems(networkingManager.snapiClient.getSports()) {
                Sport.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.sportDao().updateSports(it)
            appDatabase.lastFetchedDao().updateLastFetched("sports")
        },
        shouldFetch = {
            val hasNotFetchedInLast12Hours =
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("sports")
            if (!hasNotFetchedInLast12Hours && it.isNotEmpty()) {
                it.any { it1 -> it1.isStale() }
            } else {
                true
            }
        }
    )

    /**
     * Saving a single sport does not touch the "sports" marker, so the list's 12-hour window is
     * unaffected.
     */
    fun sportResource(id: String) = NetworkBoundEntity(
        fetchFromLocal = {
            appDatabase.sportDao().sportById(id)
        },
        fetchFromRemote = {
            getFirstItem(networkingManager.snapiClient.getSport(id)) {
                Sport.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.sportDao().updateSport(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )
    
    val plansResource = NetworkBoundEntities(
        fetchFromLocal = {
            appDatabase.planDao().allPlans()
        },
        fetchFromRemote = {
            getItems(networkingManager.snapiClient.getPlans()) {
                Plan.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.planDao().updatePlans(it)
            appDatabase.lastFetchedDao().updateLastFetched("plans")
        },
        shouldFetch = {
            val hasNotFetchedInLast12Hours =
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("plans")
            if (!hasNotFetchedInLast12Hours && it.isNotEmpty()) {
                it.any { it1 -> it1.isStale() }
            } else {
                true
            }
        }
    )

    fun planResource(id: String) = NetworkBoundEntity(
        fetchFromLocal = {
            appDatabase.planDao().planById(id)
        },
        fetchFromRemote = {
            getFirstItem(networkingManager.snapiClient.getPlan(id)) {
                Plan.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.planDao().updatePlan(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    /**
     * A new resource is built per call, bound to the given sportId for both the local query and
     * the remote request.
     */
    fun sportPositionsResource(sportId: String) = NetworkBoundEntities(
        fetchFromLocal = {
            appDatabase.sportPositionDao().sportPositionsBySportId(sportId)
        },
        fetchFromRemote = {
            getItems(networkingManager.snapiClient.getSportPositions(sportId)) {
                SportPosition.fromItem(it)
            }
        },
        saveRemoteData = {
            appDatabase.sportPositionDao().updateSportPositions(it)
            appDatabase.lastFetchedDao().updateLastFetched("sport_positions")
        },
        shouldFetch = {
            val hasNotFetchedInLast12Hours =
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("sport_positions")
            if (!hasNotFetchedInLast12Hours) {
                // The 12-hour marker is keyed by "sport_positions" alone, not per sportId, so a
                // fetch for one sport resets the window for every sport. Within that window an
                // empty local list yields false here, so no fetch.
                it.any { it1 -> it1.isStale() }
            } else {
                true
            }
        }
    )

    suspend fun recordExperience(url: String) {
        // Runs the network call on the IO dispatcher; throwOnError turns an error response into an
        // exception for the caller.
        withContext(Dispatchers.IO) {
            val response = networkingManager.snapiClient.recordExperience(url)
            response.throwOnError()
        }
    }

    suspend fun sendInvitations(email: String) {
        // Same pattern as recordExperience: IO dispatcher, and failures surface as exceptions.
        withContext(Dispatchers.IO) {
            val response = networkingManager.snapiClient.sendInvitations(email)
            response.throwOnError()
        }
    }
}
