package com.cyratia.cyratia.core.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserRepository(
    private val userUuid: String,
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
) {

    private suspend fun identifyTS1Amplitude(isConnected: Boolean, teamCount: Int) {
        // The identify call runs only once analytics has finished initializing; until then this
        // function suspends.
        cyraTiaAnalytics.initLatch.suspendAndWaitForInitialization {
            cyraTiaAnalytics.identify(
                userUuid,
                Identify(
                    isUserConnected = isConnected,
                    teamCount = teamCount,
                )
            )
        }
    }

    private suspend fun removeInactiveTeamsFromCache(activeTeamIds: List<String>) {
        // Any cached team whose id is missing from activeTeamIds is deleted, so an empty list
        // clears every cached team.
        appDatabase.teamDao().teamIds().forEach { teamId ->
            if (!activeTeamIds.contains(teamId)) {
                "Inactive team found in team list, deleting: $teamId".let {
                    // The message goes both to the local log and to the Crashlytics log, so
                    // deletions show up alongside crash reports.
                    Timber.i(it)
                    FirebaseCrashlytics.getInstance().log(it)
                }
                appDatabase.teamDao().deleteTeam(teamId)
            }
        }
    }

    fun removeTeamFromCache(teamId: String) {
        appDatabase.teamDao().deleteTeam(teamId)
    }

    // Use this resource to fetch teams-preferences for all active (non-inactive teams)
    val activeTeamsPreferencesResource: NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity> =
        teamsPreferencesResource(appDatabase.teamDao().activeTeamsIds())

    /**
     * The comma-joined ids are both the search query and the last-fetched key, so the same ids in
     * a different order get their own 12-hour timer. Cached preferences are refetched when that
     * timer has run out or when any one of them reports itself stale.
     */
    fun teamsPreferencesResource(teamIds: List<String>): NetworkBoundEntities<TeamsPreference, TeamsPreferenceEntity> =
        NetworkBoundEntities(
            fetchFromDb = { appDatabase.teamsPreferenceDao().allTeamsPreferencesByTeamIds(teamIds) },
            fetchFromNetwork = {
                networkingManager.teamsClient
                    .searchTeamPreferences(teamIds.joinToString(","))
                    .getItems(TeamsPreference::fromItem)
            },
            saveToCache = {
                appDatabase.teamsPreferenceDao().addActiveTeamsPreferences(it)
                appDatabase.lastFetchedDao()
                    .updateLastFetched(LastFetchedTypes.teamsPreferences(teamIds.joinToString(",")))
            },
            isDataStale = { teamPrefs ->
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.teamsPreferences(teamIds.joinToString(","))) ||
                        teamPrefs.any { it.isStale() }
            }
        )

    // Use this resource for the teams of a specific division.
    fun divisionalTeamsResource(divisionId: String): NetworkBoundEntities<Team, TeamEntity> =
        NetworkBoundEntities(
            fetchFromDb = { appDatabase.teamDao().divisionalTeams(divisionId) },
            fetchFromNetwork = {
                networkingManager.usersClient
                    .getDivisionalTeams(divisionId)
                    .getItems(Team::fromItem)
            },
            saveToCache = {
                appDatabase.teamDao().addTeams(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.divisionalTeams(divisionId))
            },
            isDataStale = { teams ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.divisionalTeams(divisionId)) ||
                        teams.any { it.isStale() }
            }
        )

    // Push updated visibility (aka active or inactive) to the server.
    suspend fun toggleTeams(teamIds: String): Unit = withContext(Dispatchers.IO) {
        // A failed request reaches the caller as an exception through throwOnError rather than as
        // a returned value.
        networkingManager.usersClient.toggleTeamVisibility(teamIds).throwOnError()
    }

}
