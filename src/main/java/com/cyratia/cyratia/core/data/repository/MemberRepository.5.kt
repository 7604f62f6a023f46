package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.PhoneNumberEntity
import com.cyratia.cyratia.core.data.templatefactory.EmailAddressTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.PhoneNumberTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.PhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MemberRepository(
        private val networkingManager: NetworkingManager,
        private val appDatabase: AppDatabase
) {

    /**
     * Network and Room calls run on the IO dispatcher so callers can invoke this from the main
     * thread.
     */
    suspend fun createMemberEmailAddress(emailAddress: EmailAddress) = withContext(Dispatchers.IO) {
        val membersClient = networkingManager.getMembersClient()

        val template = EmailAddressTemplateFactory.getCreateUpdateEmailAddressTemplate(emailAddress)
        val requestBody = template.toRequestBody()

        val response = membersClient.createMemberEmailAddress(requestBody)
        // The cache stores the item the server returned, not the argument, so local data matches
        // the server's copy.
        val responseEmailAddress = response.getFirstItem { EmailAddress.fromItem(it) }
        appDatabase.emailAddressDao().addOrUpdateEmailAddress(responseEmailAddress)
        return@withContext responseEmailAddress
    }

    suspend fun updateMemberEmailAddress(emailAddress: EmailAddress) = withContext(Dispatchers.IO) {
        val membersClient = networkingManager.getMembersClient()

        val template = EmailAddressTemplateFactory.getCreateUpdateEmailAddressTemplate(emailAddress)
        val requestBody = template.toRequestBody()

        val response = membersClient.createMemberEmailAddress(requestBody)
        val responseEmailAddress = response.getFirstItem { EmailAddress.fromItem(it) }
        appDatabase.emailAddressDao().addOrUpdateEmailAddress(responseEmailAddress)
        return@withContext responseEmailAddress
    }

    suspend fun deleteContactEmailAddress(emailAddress: EmailAddress) {
        withContext(Dispatchers.IO) {
            val membersClient = networkingManager.getMembersClient()

            val response = membersClient.deleteContactEmailAddress(emailAddress.id)
            // The local row is removed only if the server delete didn't throw, so a failed request
            // leaves the cache unchanged.
            response.throwOnError()
            appDatabase.emailAddressDao().deleteEmailAddress(emailAddress.id)
        }
    }

    /**
     * Same as the overload above, for callers holding only an id.
     */
    suspend fun deleteContactEmailAddress(id: String) {
        withContext(Dispatchers.IO) {
            val membersClient = networkingManager.getMembersClient()

            val response = membersClient.deleteContactEmailAddress(id)
            response.throwOnError()
            appDatabase.emailAddressDao().deleteEmailAddress(id)
        }
    }

    fun contactPhoneNumbersForMemberResource(
            memberId: String
    ): NetworkBoundEntities<PhoneNumber, PhoneNumberEntity> {
        // Cached numbers for this member are refetched when the last fetch is over 12 hours old or
        // any cached row is stale. Saving clears the member's existing rows before inserting, so
        // numbers gone from the server don't linger, and the fetch time is recorded only after the
        // write.
        return NetworkBoundEntities(resultsFromDB = {
            appDatabase.phoneNumberDao().phoneNumbersByMemberId(memberId)
        }, resultsFromApi = {
            val membersClient = networkingManager.getMembersClient()
            val response = membersClient.getContactPhoneNumbers(memberId)
            return@NetworkBoundEntities response.getItems { PhoneNumber.fromItem(it) }
        }, saveResultsToDB = {
            appDatabase.phoneNumberDao().clearMemberPhoneNumbers(memberId)
            appDatabase.phoneNumberDao().addPhoneNumbers(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.phoneNumbers(memberId))
        }, shouldFetch = { dbResult: List<PhoneNumberEntity> ->
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.phoneNumbers(memberId))
                    || dbResult.any { it.isStale }
        })
    }

    /**
     * Like the email create: the server's returned item is cached and returned.
     */
    suspend fun createMemberPhoneNumber(phoneNumber: PhoneNumber) = withContext(Dispatchers.IO) {
        val membersClient = networkingManager.getMembersClient()

        val template = PhoneNumberTemplateFactory.getCreateUpdatePhoneNumberTemplate(phoneNumber)
        val requestBody = template.toRequestBody()

        val response = membersClient.createMemberPhoneNumber(requestBody)
        val responsePhoneNumber = response.getFirstItem { PhoneNumber.fromItem(it) }
        appDatabase.phoneNumberDao().addOrUpdatePhoneNumber(responsePhoneNumber)
        return@withContext responsePhoneNumber
    }
}
