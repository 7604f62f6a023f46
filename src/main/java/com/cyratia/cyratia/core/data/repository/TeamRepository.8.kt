package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.MessagingPermissionEntity
import com.cyratia.cyratia.core.data.room.entity.OpponentEntity
import com.cyratia.cyratia.core.data.templatefactory.OpponentTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getFirstItemWithLinks
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.MessagingPermission
import com.cyratia.cyratia.core.models.snapi.Opponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRepository(
        internal val networkingManager: NetworkingManager,
        internal val teamId: String,
        internal val appDatabase: AppDatabase
) {

    /**
     * Refetches when the schedule last-fetched key for this team is older than 12 hours, or when
     * no cached entity exists (null counts as needing a fetch) or it is stale.
     */
    val messagingPermissionResource: NetworkBoundEntity<MessagingPermission, MessagingPermissionEntity> =
        NetworkBoundEntity(
                networkingManager = networkingManager,
                roomLoad = { appDatabase.messagingPermissionDao().messagingPermission() },
                networkLoad = { _: Unit ->
                    networkingManager.eventsClient.messagingPermission()
                            .getFirstItemWithLinks { MessagingPermission.fromItem(it) }
                },
                roomInsert = { msgPermission ->
                    appDatabase.messagingPermissionDao().addMessagingPermission(msgPermission)
                },
                shouldFetch = { messagingPermissionEntity ->
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.schedule(teamId)) ||
                            messagingPermissionEntity?.isStale() ?: true
                }
        )

    suspend fun createOpponent(name: String): Opponent {
        // Network and Room work run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            val eventsApiClient = networkingManager.eventsClient
            val opponentTemplate = OpponentTemplateFactory.getCreateOpponentTemplate(teamId, name)
            val createOpponentResource = eventsApiClient.createOpponent(
                    opponentTemplate.toRequestBody()
            )
            val opponent = createOpponentResource.getFirstItem { Opponent.fromItem(it) }
            // The cache is written only after the response parses, so a failed create leaves Room
            // untouched.
            appDatabase.opponentDao().addOrUpdateOpponent(opponent)
            opponent
        }
    }

    suspend fun createUpdateOpponent(opponent: Opponent): Opponent = withContext(Dispatchers.IO) {
        val opponentTemplate = OpponentTemplateFactory.getCreateUpdateOpponentTemplate(opponent)
        val response = networkingManager.eventsClient.createUpdateOpponent(opponentTemplate.toRequestBody())
        val updatedOpponent = response.getFirstItem { Opponent.fromItem(it) }
        appDatabase.opponentDao().addOrUpdateOpponent(updatedOpponent)
        updatedOpponent
    }

    suspend fun deleteOpponent(opponentId: String) {
        withContext(Dispatchers.IO) {
            val deleteResponse = networkingManager.eventsClient.deleteOpponent(opponentId)
            // The local row is removed only after the server accepts the delete; on error the
            // cached opponent stays.
            deleteResponse.throwOnError()
            appDatabase.opponentDao().deleteOpponent(opponentId)
        }
    }

    /**
     * The last-fetched key is the ids joined by commas in the given order, so ["1","2"] and
     * ["2","1"] are tracked separately. With no cached rows, any() is false and only the timestamp
     * decides.
     */
    fun bulkOpponentsResource(teamIds: List<String>): NetworkBoundEntities<Opponent, OpponentEntity> {
        return NetworkBoundEntities(
                roomLoad = { appDatabase.opponentDao().opponentsByTeamIds(teamIds) },
                networkLoad = {
                    val response = networkingManager.teamsClient.bulkOpponents(teamIds.joinToString(","))
                    response.getItems { Opponent.fromItem(it) }
                },
                roomInsert = {
                    appDatabase.opponentDao().addOpponents(it)
                    appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.opponents(teamIds.joinToString(",")))
                },
                shouldFetch = {
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.opponents(teamIds.joinToString(",")))
                            || it.any { opponent -> opponent.isStale() }
                }
        )
    }

    /**
     * The ids are passed to the API as one string, unchanged.
     */
    suspend fun importOpponents(opponentIds: String): List<Opponent> {
        return withContext(Dispatchers.IO) {
            val teamApiClient = networkingManager.teamsClient
            val importResponse = teamApiClient.importOpponents(teamId, opponentIds)
            val importedOpponents = importResponse.getItems { Opponent.fromItem(it) }
            appDatabase.opponentDao().addOpponents(importedOpponents)
            importedOpponents
        }
    }
}
