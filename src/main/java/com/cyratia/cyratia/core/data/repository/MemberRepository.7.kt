package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.CustomDatumEntity
import com.cyratia.cyratia.core.data.room.entity.LeagueCustomDatumEntity
import com.cyratia.cyratia.core.data.templatefactory.CustomDatumTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.CustomDatum
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bound to one team; only inviteContact uses teamId, while custom-data lookups are keyed by member
 * alone.
 */
class MemberRepository(
        private val networkingManager: NetworkingManager,
        private val teamId: String,
        private val appDatabase: AppDatabase) {


    suspend fun inviteContact(contactId: String, emailIds: String, notifyMemberId: String) {
        // The network call runs on the IO dispatcher, so callers may invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            val response = networkingManager.membersClient.inviteContacts(teamId, contactId, notifyMemberId, emailIds)

            // The function returns Unit, so an error reaches the caller only as an exception
            // raised here.
            return@withContext response.throwOnError()
        }
    }

    /**
     * Data is saved before the fetch time is recorded, so if the save throws, the timestamp stays
     * old and the next load refetches.
     */
    fun memberCustomDataResource(memberId: String): NetworkBoundEntities<CustomDatum, CustomDatumEntity> =
            NetworkBoundEntities<CustomDatum, CustomDatumEntity>(
                    fetchFromLocal = { appDatabase.customDatumDao().customDataByMemberId(memberId) },
                    fetchFromNetwork = { networkingManager.membersClient.getCustomData(memberId).getItems(CustomDatum::fromItem) },
                    saveNetworkResponseToLocal = {
                        appDatabase.customDatumDao().addCustomData(it)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.customData(memberId))
                    },
                    // Refetch when the data is older than 12 hours or any cached entry is stale
                    shouldFetchFromNetwork = {
                        appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                                LastFetchedTypes.customData(memberId)) || it.any{ it.isStale}
                    })

    /**
     * The cache is written only after the server returns the updated datum; a failed request
     * leaves the local copy unchanged.
     */
    suspend fun updateMemberCustomData(customDataId: String, updateCustomDataTemplate: CustomDatumTemplateFactory.CustomDatumTemplate) {
        withContext(Dispatchers.IO) {
            networkingManager.membersClient.updateCustomData(customDataId,
                    updateCustomDataTemplate.toRequestBody())
                    .getFirstItem(CustomDatum::fromItem)
                    .let { appDatabase.customDatumDao().addCustomDatum(it) }
        }
    }

    /**
     * Uses its own last-fetched key, so league data and member custom data expire independently.
     */
    fun leagueCustomDataResource(memberId: String): NetworkBoundEntities<LeagueCustomDatum, LeagueCustomDatumEntity> =
            NetworkBoundEntities<LeagueCustomDatum, LeagueCustomDatumEntity>(
                    fetchFromLocal = { appDatabase.leagueCustomDatumDao().leagueCustomDataByMemberId(memberId) },
                    fetchFromNetwork = { networkingManager.membersClient.getLeagueCustomData(memberId).getItems(LeagueCustomDatum::fromItem) },
                    saveNetworkResponseToLocal = {
                        appDatabase.leagueCustomDatumDao().addLeagueCustomData(it)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.leagueCustomData(memberId))
                    },
                    // Refetch when the data is older than 12 hours or any cached entry is stale
                    shouldFetchFromNetwork = {
                        appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                                LastFetchedTypes.leagueCustomData(memberId)) || it.any{ it.isStale}
                    })
}
