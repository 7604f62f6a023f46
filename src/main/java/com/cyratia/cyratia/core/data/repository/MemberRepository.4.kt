package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.EmailAddressEntity
import com.cyratia.cyratia.core.data.templatefactory.EmailAddressTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads member contact email addresses from the local database and refreshes them from the network
 * when the cached rows are stale or older than 12 hours.
 */
class MemberRepository(
    /**
     * Communicates with the backend for getting and sending data
     */
    private val networkingManager: NetworkingManager,

    /**
     * The local database
     */
    private val appDatabase: AppDatabase
) {

    /**
     * Retrieves a resource of a list of emailAddresses for a given member from the id
     *
     * @param memberId The id of the member
     * @return NetworkBoundEntities resource that will resolve to a list of emailAddresses or associated error
     */
    fun contactEmailAddressesForMemberResource(
        memberId: String
    ): NetworkBoundEntities<EmailAddress, EmailAddressEntity> = NetworkBoundEntities(
        loadFromDb = {
            appDatabase.emailAddressDao().emailAddressesByMemberId(memberId)
        },
        fetchFromNetwork = {
            networkingManager.membersClient.getContactEmailAddressesForMember(memberId).getItems { item ->
                EmailAddress.fromItem(item)
            }
        },
        saveToDb = { emailAddresses ->
            appDatabase.emailAddressDao().updateMemberEmailAddresses(memberId, emailAddresses)

            // Update the last updated time for future calls
            appDatabase.lastFetchedDao().updateLastFetched(
                LastFetchedTypes.emailAddressesForMember(memberId)
            )
        },
        shouldFetch = {
            // Check if it has not fetched in the last 12 hours
            val lastFetched = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                LastFetchedTypes.emailAddressesForMember(memberId)
            )
            it.any {
                // With no cached rows, any() is false, so only the 12-hour last-fetched check
                // decides whether to refetch.
                it.isStale()
            } || lastFetched
        }
    )

    /**
     * Retrieves a resource of a list of emailAddresses for a given contact
     *
     * @param contactId The id of the contact
     * @return NetworkBoundEntities resource that will resolve to a list of emailAddresses or associated error
     */
    fun contactEmailAddressesResource(
        contactId: String
    ): NetworkBoundEntities<EmailAddress, EmailAddressEntity> = NetworkBoundEntities(
        loadFromDb = {
            appDatabase.emailAddressDao().emailAddressesByContactId(contactId)
        },
        fetchFromNetwork = {
            networkingManager.membersClient.getContactEmailAddresses(contactId).getItems { item ->
                EmailAddress.fromItem(item)
            }
        },
        saveToDb = { emailAddresses ->
            appDatabase.emailAddressDao().addEmailAddresses(emailAddresses)

            // Update the last updated time for future calls
            appDatabase.lastFetchedDao().updateLastFetched(
                LastFetchedTypes.emailAddresses(contactId)
            )
        },
        shouldFetch = {
            // Check if it has not fetched in the last 12 hours
            val lastFetched = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                LastFetchedTypes.emailAddresses(contactId)
            )
            it.any {
                // Same rule as the member resource, but tracked under the contact's own
                // last-fetched key, so the two caches refresh independently.
                it.isStale()
            } || lastFetched
        }
    )

    /**
     * Creates a contact email address from a given email address object
     *
     * @param emailAddress The email address object to be converted into a request object
     * @return EmailAddress object saved to the database after the API returns it
     */
    suspend fun createContactEmailAddress(emailAddress: EmailAddress) = withContext(Dispatchers.IO) {
        // Network and database work both run on Dispatchers.IO, so the caller's thread is never
        // blocked.
        val response = networkingManager.membersClient.createContactEmailAddress(
            EmailAddressTemplateFactory.getCreateUpdateEmailAddressTemplate(emailAddress).toRequestBody()
        )
        // The API's returned copy is stored and returned, not the argument, so the local row
        // matches what the server holds.
        val apiEmailAddress = response.getFirstItem { item -> EmailAddress.fromItem(item) }
        // Reached only after the request succeeds; if the call throws, the database is left
        // unchanged.
        appDatabase.emailAddressDao().addOrUpdateEmailAddress(apiEmailAddress)
        return@withContext apiEmailAddress
    }

    /**
     * Updates a contact email address from a given email address object
     *
     * @param emailAddress The email address object to be converted into a request object
     * @return EmailAddress object saved to the database after the API returns it
     */
    suspend fun updateContactEmailAddress(emailAddress: EmailAddress) = withContext(Dispatchers.IO) {
        // Shares the create template; the id goes separately to identify which record is replaced.
        val response = networkingManager.membersClient.updateContactEmailAddress(
            emailAddress.id,
            EmailAddressTemplateFactory.getCreateUpdateEmailAddressTemplate(emailAddress).toRequestBody()
        )
        val apiEmailAddress = response.getFirstItem { item -> EmailAddress.fromItem(item) }
        // Upserts the server's response, so the cached row follows the server even if it changed
        // fields.
        appDatabase.emailAddressDao().addOrUpdateEmailAddress(apiEmailAddress)
        return@withContext apiEmailAddress
    }

}
