package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.NetworkBoundResource
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.data.room.entity.PlanEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamFeeEntity
import com.cyratia.cyratia.core.data.room.entity.TeamResultEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.data.templatefactory.TeamFeeTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TeamTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TeamsPreferenceTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Advertisement
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamFee
import com.cyratia.cyratia.core.models.snapi.TeamResult
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every dependency here is lateinit, so each must be assigned before any method or resource is
 * used.
 */
class TeamRepository {
    private lateinit var networkingManager: NetworkingManager

    /**
     * updatePrefs reads this field rather than taking an ID, unlike updateTeam. Reading it before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var teamId: String

    lateinit var hoyleCardsResource: NetworkBoundResource<List<HoyleObject>>
        private set

    private lateinit var appDatabase: AppDatabase
    lateinit var teamResource: NetworkBoundEntity<Team, TeamEntity>
        private set
    lateinit var prefsResource: NetworkBoundEntity<TeamsPreference, TeamsPreferenceEntity>
        private set
    lateinit var teamFeesResource: NetworkBoundEntities<TeamFee, TeamFeeEntity>
        private set
    lateinit var teamPlanResource: NetworkBoundEntity<Plan, PlanEntity>
        private set
    lateinit var teamAdvertisementsResource: NetworkBoundEntity<Advertisement, AdvertisementEntity>
        private set
    lateinit var teamResultResource: NetworkBoundEntity<TeamResult, TeamResultEntity>
        private set

    /**
     * Runs on Dispatchers.IO because it does both network and Room work, which must stay off the
     * main thread.
     */
    suspend fun updateTeam(
        teamId: String,
        updateTeamTemplate: TeamTemplateFactory.TeamTemplate
    ): Team =
        withContext(Dispatchers.IO) {
            // The cache stores the entity parsed from the server response rather than the template
            // sent, so local data matches what the server accepted. Nothing is written if the call
            // or parsing throws.
            networkingManager.teamsClient.putTeam(
                teamId,
                updateTeamTemplate.toRequestBody()
            )
                .getFirstItem { Team.fromItem(it) }.also { appDatabase.teamDao().addTeam(it) }
        }

    suspend fun updatePrefs(teamsPreference: TeamsPreference) =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.putTeamPreferences(
                teamId, TeamsPreferenceTemplateFactory.getUpdateTeamsPreferenceTemplate(
                    teamsPreference
                ).toRequestBody()
            ).getFirstItem { TeamsPreference.fromItem(it) }
                .also { appDatabase.teamsPreferenceDao().addTeamsPreference(it) }
        }

    suspend fun createTeamFee(
        createTeamFeeTemplate: TeamFeeTemplateFactory.TeamFeeTemplate
    ): TeamFee =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.createTeamFee(createTeamFeeTemplate.toRequestBody())
                .getFirstItem { TeamFee.fromItem(it) }
                .also { appDatabase.teamFeeDao().addOrUpdateTeamFee(it) }
        }

    suspend fun updateTeamFee(
        teamFeeId: String,
        updateTeamFeeTemplate: TeamFeeTemplateFactory.TeamFeeTemplate
    ): TeamFee =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.putTeamFee(
                teamFeeId,
                updateTeamFeeTemplate.toRequestBody()
            ).getFirstItem { TeamFee.fromItem(it) }
                .also { appDatabase.teamFeeDao().addOrUpdateTeamFee(it) }
        }

    /**
     * Returns Unit explicitly so the function's type does not follow the DAO delete call's return
     * type.
     */
    suspend fun deleteTeamFee(teamFeeId: String): Unit =
        withContext(Dispatchers.IO) {
            // The server delete must succeed first: throwOnError throws on failure, so the local
            // row is only removed once the server has dropped it.
            networkingManager.teamsClient.deleteTeamFee(teamFeeId).throwOnError()
            appDatabase.teamFeeDao().deleteTeamFeeById(teamFeeId)
        }

    /**
     * Builds a new resource on every call, keyed by locationId. The final argument is an empty
     * lambda, so that step does nothing.
     */
    fun locationResource(locationId: String): NetworkBoundEntity<Location, LocationEntity> =
        NetworkBoundEntity(
            dbFetch = {
                appDatabase.locationDao().getById(
                    locationId
                )
            },
            apiFetch = {
                networkingManager.eventsClient.getLocation(locationId)
                    .getFirstItem { Location.fromItem(it) }
            },
            dbSave = { appDatabase.locationDao().insert(it) },
            { }
        )
}
