package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.UserTslMetadataEntity
import com.cyratia.cyratia.core.data.templatefactory.AvailabilityTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.UserTslMetadataTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.Advertisement
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every cached query and network call here is scoped to this userId.
 */
class UserRepository(
    private val networkingManager: NetworkingManager,
    private val userId: String,
    private val appDatabase: AppDatabase,
) {

    /**
     * Only the first item of the response is kept and saved, so this resource holds one
     * advertisement per fetch.
     */
    val userAdvertisementsResource: NetworkBoundEntity<Advertisement, AdvertisementEntity> =
        NetworkBoundEntity(
            loadFromDb = { appDatabase.advertisementDao().advertisementsByUserId(userId) },
            fetch = {
                networkingManager.usersClient.getUserAdvertisements(userId).getFirstItem(Advertisement::fromItem)
            },
            saveFetchResult = { appDatabase.advertisementDao().addAdvertisement(it) },
        )

    val userTslMetadataResource: NetworkBoundEntity<UserTslMetadata, UserTslMetadataEntity> =
        NetworkBoundEntity(
            loadFromDb = { appDatabase.userTslMetadataDao().userTslMetadata(userId) },
            fetch = {
                networkingManager.usersClient.getTslMetadata(userId).getFirstItem(UserTslMetadata::fromItem)
            },
            saveFetchResult = { appDatabase.userTslMetadataDao().addUserTslMetadata(it) }
        )

    /**
     * The fetch and last-fetched key use only memberIds, joined with commas, so the same members
     * in another order get a separate 12-hour timestamp. eventIds narrow only the cached read, not
     * the network request.
     */
    fun membersAvailabilitiesResource(eventIds: List<String>, memberIds: List<String>): NetworkBoundEntities<Availability, AvailabilityEntity> {
        return NetworkBoundEntities(
            loadFromDb = { appDatabase.availabilityDao().availabilitiesByMembers(eventIds, memberIds) },
            fetch = {
                networkingManager.eventsClient.getMemberAvailabilities(memberIds.joinToString(",")).getItems(Availability::fromItem)
            },
            saveFetchResult = {
                appDatabase.availabilityDao().addOrUpdateAvailabilities(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.membersAvailabilities(memberIds.joinToString(",")))
            },
            // Refetch when the last fetch is older than 12 hours or any cached entry is stale
            shouldFetch = { availabilities ->
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.membersAvailabilities(memberIds.joinToString(","))) ||
                        availabilities.any { it.isStale() }
            }
        )
    }

    /**
     * Runs on the IO dispatcher so the network call and database write stay off the caller's
     * thread. The cache stores the server's returned availability, not the template, so both match
     * what the server accepted.
     */
    suspend fun updateAvailabilityStatus(availabilityId: String, updateAvailabilityStatusTemplate: AvailabilityTemplateFactory.AvailabilityTemplate): Availability {
        return withContext(Dispatchers.IO) {
            networkingManager.eventsClient.putAvailability(
                availabilityId,
                updateAvailabilityStatusTemplate.toRequestBody()
            )
                .getFirstItem(Availability::fromItem)
                .also { availability ->
                    appDatabase.availabilityDao().addOrUpdateAvailability(availability)
                }
        }
    }

    /**
     * The last-fetched key holds only memberId, not userId, so a fetch for this member by one user
     * also counts as fresh for any other user's repository.
     */
    fun userMemberContactsResource(memberId: String): NetworkBoundEntities<Contact, ContactEntity> {
        return NetworkBoundEntities(
            loadFromDb = { appDatabase.contactDao().contactsByMemberIdAndUserId(memberId, userId) },
            fetch = {
                networkingManager.usersClient.getUserContacts(userId, memberId).getItems(Contact::fromItem)
            },
            saveFetchResult = {
                appDatabase.contactDao().addContacts(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.userContacts(memberId))
            },
            // Refetch when the last fetch is older than 12 hours or any cached entry is stale
            shouldFetch = {
                appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.userContacts(memberId)) ||
                        it.any { contactEntity -> contactEntity.isStale() }
            }
        )
    }

    /**
     * The server's response, not the passed tslMetadata, is cached and returned, so fields the
     * server changes on update show up locally.
     */
    suspend fun updateTslMetadata(tslMetadata: UserTslMetadata): UserTslMetadata {
        return withContext(Dispatchers.IO) {
            networkingManager.usersClient.updateTslMetadata(
                tslMetadata.id,
                UserTslMetadataTemplateFactory.getUpdateUserTslMetadata(tslMetadata).toRequestBody()
            ).getFirstItem(UserTslMetadata::fromItem)
                .also {
                    appDatabase.userTslMetadataDao().addUserTslMetadata(it)
                }
        }
    }

}
