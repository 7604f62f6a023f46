/*
 * Builds cache-backed resources for snapi data by giving NetworkBoundEntity or
 * NetworkBoundEntities four lambdas each. query reads the Room DAO, shouldFetch judges the cached
 * value, fetch calls snapiClient and turns the response into models with a fromItem factory, and
 * persist writes the result back. Every resource shares one AppDatabase. Several persist steps
 * also stamp a lastFetched marker that the matching shouldFetch reads by the same string key, so
 * the two must stay in step. Two suspend methods send one-off requests on the IO dispatcher and
 * raise on a failed response.
 */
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
 * Both dependencies are captured by every lambda below, so each resource reads and writes the same
 * database and client for the repository's lifetime.
 */
class SnapiRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase
) {

    /**
     * Holds the one current user, refetched only when the stored entity says it is stale;
     * getFirstItem turns the response into a single User.
     */
    val currentUserResource = NetworkBoundEntity(
        query = {
            appDatabase.currentUserDao().currentUser()
        },
        fetch = {
            networkingManager.snapiClient.getCurrentUser().getFirstItem {
                User.fromItem(it)
            }
        },
        persist = {
            appDatabase.currentUserDao().updateCurrentUser(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    val timezonesResource = NetworkBoundEntities(
        query = {
            appDatabase.timezoneDao().allTimezones()
        },
        fetch = {
            networkingManager.snapiClient.getTimeZones().getItems {
                Timezone.fromItem(it)
            }
        },
        persist = {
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
     * Unlike the other lists, countries keep no lastFetched marker, so only an empty table or a
     * stale row triggers a fetch.
     */
    val countriesResource = NetworkBoundEntities(
        query = {
            appDatabase.countryDao().allCountries()
        },
        fetch = {
            networkingManager.snapiClient.getCountries().getItems {
                Country.fromItem(it)
            }
        },
        persist = {
            appDatabase.countryDao().updateCountries(it)
        },
        shouldFetch = {
            it.isEmpty() || it.any { it.isStale() }
        }
    )

    val sportsResource = NetworkBoundEntities(
        query = {
            appDatabase.sportDao().allSports()
        },
        fetch = {
            networkingManager.snapiClient.getSports().getItems {
                Sport.fromItem(it)
            }
        },
        persist = {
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
     * Builds a fresh resource on every call, so callers should keep the instance rather than
     * recreate it per read.
     */
    fun sportResource(id: String) = NetworkBoundEntity(
        query = {
            appDatabase.sportDao().sportById(id)
        },
        fetch = {
            networkingManager.snapiClient.getSport(id).getFirstItem {
                Sport.fromItem(it)
            }
        },
        persist = {
            appDatabase.sportDao().updateSport(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )
    
    val plansResource = NetworkBoundEntities(
        query = {
            appDatabase.planDao().allPlans()
        },
        fetch = {
            networkingManager.snapiClient.getPlans().getItems {
                Plan.fromItem(it)
            }
        },
        persist = {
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

    /**
     * Like sportResource, each call yields a new instance, and updatePlan leaves the "plans"
     * marker alone.
     */
    fun planResource(id: String) = NetworkBoundEntity(
        query = {
            appDatabase.planDao().planById(id)
        },
        fetch = {
            networkingManager.snapiClient.getPlan(id).getFirstItem {
                Plan.fromItem(it)
            }
        },
        persist = {
            appDatabase.planDao().updatePlan(it)
        },
        shouldFetch = {
            it.isStale()
        }
    )

    /**
     * One resource per sportId, so the local query and the fetch return only that sport's
     * positions.
     */
    fun sportPositionsResource(sportId: String) = NetworkBoundEntities(
        query = {
            appDatabase.sportPositionDao().sportPositionsBySportId(sportId)
        },
        fetch = {
            networkingManager.snapiClient.getSportPositions(sportId).getItems {
                SportPosition.fromItem(it)
            }
        },
        persist = {
            appDatabase.sportPositionDao().updateSportPositions(it)
            appDatabase.lastFetchedDao().updateLastFetched("sport_positions")
        },
        shouldFetch = {
            val hasNotFetchedInLast12Hours =
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("sport_positions")
            if (!hasNotFetchedInLast12Hours && it.isNotEmpty()) {
                // The 12-hour marker is keyed by "sport_positions" alone, not per sportId, so a
                // fetch for one sport resets the window for every sport. Within that window an
                // empty local list still leads to a fetch.
                it.any { it1 -> it1.isStale() }
            } else {
                true
            }
        }
    )

    /**
     * Runs the client call on Dispatchers.IO; throwOnError turns a failed response into an
     * exception for the caller, and success returns Unit.
     */
    suspend fun recordExperience(url: String) {
        withContext(Dispatchers.IO) {
            val response = networkingManager.snapiClient.recordExperience(url)
            response.throwOnError()
        }
    }

    /**
     * Same pattern as recordExperience: nothing is cached, and the caller sees either normal
     * return or the exception from throwOnError.
     */
    suspend fun sendInvitations(email: String) {
        withContext(Dispatchers.IO) {
            val response = networkingManager.snapiClient.sendInvitations(email)
            response.throwOnError()
        }
    }
}
