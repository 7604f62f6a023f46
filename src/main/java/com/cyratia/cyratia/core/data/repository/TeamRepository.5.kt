package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.data.room.entity.TeamMediaGroupEntity
import com.cyratia.cyratia.core.data.templatefactory.TeamMediaGroupTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class TeamRepository(
        internal val networkingManager: NetworkingManager,
        private val teamId: String,
        private val appDatabase: AppDatabase
) {

    /**
     * Cache-first resource for this team's media groups. A remote fetch happens when the last
     * fetch is older than 8 hours, when any cached group's download expiration is already past, or
     * when nothing is cached (null data gives true). A group with no expiration never counts as
     * expired.
     */
    val teamMediaGroupsResource: NetworkBoundEntities<TeamMediaGroup, TeamMediaGroupEntity> = NetworkBoundEntities(
            fetchFromLocal =
            { appDatabase.teamMediaGroupDao().getTeamMediaGroupsById(teamId) },
            fetchFromNetwork =
            {
                val response = networkingManager.teamsClient.teamMediaGroups(teamId)
                response.getItems { item -> TeamMediaGroup.fromItem(item) }
            },
            saveToLocal =
            { body ->
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.TEAM_MEDIA_GROUPS, teamId)
                for (group in body) {
                    // Copy the two flags from the stored row onto each fetched group so that
                    // saving the list keeps the local values rather than the ones from the
                    // response.
                    val groupFromDb = appDatabase.teamMediaGroupDao().getTeamMediaGroupSync(group.id)
                    group.autoTaggingEnabled = groupFromDb.autoTaggingEnabled
                    group.duplicatesEnabled = groupFromDb.duplicatesEnabled
                }
                appDatabase.teamMediaGroupDao().addAllTeamMediaGroups(body)
                appDatabase.teamMediaCaptainDao().addHasCaptainToMediaGroup(body, teamId)
            },
            fetchFromLocalFirst = true,
            shouldFetchRemote =
            { data ->
                val now = Date()
                appDatabase.lastFetchedDao().hasNotFetchedInLast8Hours(LastFetchedTypes.TEAM_MEDIA_GROUPS)
                    || data?.any { it.downloadInfo?.expiration?.before(now) == true }
                    ?: true
            }
    )

    /**
     * Locations of the given teams; refetched when the last fetch is older than 12 hours
     * or any cached location is stale.
     */
    fun bulkLocationsResource(teamIds: List<String>): NetworkBoundEntities<Location, LocationEntity> = NetworkBoundEntities(
            { appDatabase.locationDao().getByTeamIds(teamIds) },
            {
                // The server takes the team ids as a single comma-separated string.
                networkingManager.teamsClient.bulkLocations(teamIds.joinToString(","))
                        .getItems { item -> Location.fromItem(item) }
            },
            { body ->
                appDatabase.locationDao().insert(*body.toTypedArray())
                // The last-fetched key is the comma-joined id list, so the same teams in a
                // different order, such as "a,b" and "b,a", are tracked as separate entries.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamLocations(teamIds.joinToString(",")))
            },
            { data -> appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamLocations(teamIds.joinToString(","))) || data.any { it.isStale() } }
    )

    /**
     * Import locations into a team.
     */
    suspend fun importLocations(locationIds: String) = withContext(Dispatchers.IO) {
        val importLocations = networkingManager.teamsClient.importLocations(teamId, locationIds).getItems { item -> Location.fromItem(item) }
        // Cache the imported locations so local queries include them right away.
        appDatabase.locationDao().insert(*importLocations.toTypedArray())

        return@withContext importLocations
    }

    /**
     * Create a single team media group.
     */
    suspend fun createTeamMediaGroup(groupName: String, isPhotos: Boolean): TeamMediaGroup = withContext(Dispatchers.IO) {
        val teamMediaGroup = networkingManager.teamsClient.createTeamMediaGroup(
            TeamMediaGroupTemplateFactory.getCreateTeamMediaGroupTemplate(
                teamId,
                groupName,
                isPhotos
            ).toRequestBody()
        ).getFirstItem { item -> TeamMediaGroup.fromItem(item) }

        // Cache the server's version of the group so local reads show it without refetching.
        appDatabase.teamMediaGroupDao().addOrUpdateTeamMediaGroup(teamMediaGroup)

        teamMediaGroup
    }

    /**
     * Update a single team media group.
     */
    suspend fun updateTeamMediaGroup(teamMediaGroupId: String, updateTeamMediaGroupTemplate: TeamMediaGroupTemplateFactory.TeamMediaGroupTemplate): TeamMediaGroup? = withContext(Dispatchers.IO) {
        val teamMediaGroup = networkingManager.teamsClient.updateTeamMediaGroup(teamMediaGroupId, updateTeamMediaGroupTemplate.toRequestBody())
            .getFirstItem { item -> TeamMediaGroup.fromItem(item) }
        appDatabase.teamMediaGroupDao().addOrUpdateTeamMediaGroup(teamMediaGroup)

        teamMediaGroup
    }

    /**
     * Delete a single team media group.
     */
    suspend fun deleteTeamMediaGroup(groupId: String): Unit = withContext(Dispatchers.IO) {
        // This throws before the local delete when the server call fails, so the cached row is
        // removed only after the server deletion succeeds.
        networkingManager.teamsClient.deleteTeamMediaGroup(groupId).throwOnError()

        appDatabase.teamMediaGroupDao().deleteTeamMediaGroup(groupId)
    }

}
