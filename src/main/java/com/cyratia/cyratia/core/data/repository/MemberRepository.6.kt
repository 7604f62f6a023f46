package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.templatefactory.PhoneNumberTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.PhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each suspend function switches to Dispatchers.IO, so callers may call them from the main thread.
 * The network call always comes before any database write.
 */
class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
    val adTargetingDataResource: NetworkBoundEntity<AdTargetingData, AdTargetingDataEntity>
) {

    /**
     * Uses the member endpoint, while the functions below use contact endpoints. All of them share
     * one request template.
     */
    suspend fun updateMemberPhoneNumber(phoneNumber: PhoneNumber): PhoneNumber {
        return withContext(Dispatchers.IO) {
            val memberClient = networkingManager.membersClient

            val request = PhoneNumberTemplateFactory.getCreateUpdatePhoneNumberTemplate(phoneNumber)

            val response = memberClient.updateMemberPhoneNumber(phoneNumber.id, request.toRequestBody())
            val phoneNumberResponse = response.getFirstItem { PhoneNumber.fromItem((it)) }

            // The cache stores the server's reply, not the argument, so fields set by the server
            // end up in the local row.
            appDatabase.phoneNumberDao().addOrUpdatePhoneNumber(phoneNumberResponse)

            phoneNumberResponse
        }
    }

    suspend fun createContactPhoneNumber(phoneNumber: PhoneNumber): PhoneNumber {
        return withContext(Dispatchers.IO) {
            val memberClient = networkingManager.membersClient

            val request = PhoneNumberTemplateFactory.getCreateUpdatePhoneNumberTemplate(phoneNumber)

            val response = memberClient.createContactPhoneNumber(request.toRequestBody())
            val phoneNumberResponse = response.getFirstItem { PhoneNumber.fromItem((it)) }

            // Storing the response rather than the input gives the cached number the id the server
            // assigned.
            appDatabase.phoneNumberDao().addOrUpdatePhoneNumber(phoneNumberResponse)

            phoneNumberResponse
        }
    }

    suspend fun updateContactPhoneNumber(phoneNumber: PhoneNumber): PhoneNumber {
        return withContext(Dispatchers.IO) {
            val memberClient = networkingManager.membersClient

            val request = PhoneNumberTemplateFactory.getCreateUpdatePhoneNumberTemplate(phoneNumber)

            val response = memberClient.updateContactPhoneNumber(phoneNumber.id, request.toRequestBody())
            val phoneNumberResponse = response.getFirstItem { PhoneNumber.fromItem((it)) }

            appDatabase.phoneNumberDao().addOrUpdatePhoneNumber(phoneNumberResponse)

            phoneNumberResponse
        }
    }

    suspend fun deleteContactPhoneNumber(phoneNumber: PhoneNumber) {
        return withContext(Dispatchers.IO) {
            val memberClient = networkingManager.membersClient

            val response = memberClient.deleteContactPhoneNumber(phoneNumber.id)
            // The server delete must succeed before the local row is removed. If the request
            // fails, the cached phone number is kept, so the cache never drops a number the server
            // still has.
            response.throwOnError()

            appDatabase.phoneNumberDao().deletePhoneNumber(phoneNumber.id)
        }
    }

    /**
     * Overload for callers that hold only the id. It behaves like the PhoneNumber version.
     */
    suspend fun deleteContactPhoneNumber(id: String) {
        return withContext(Dispatchers.IO) {
            val memberClient = networkingManager.membersClient

            val response = memberClient.deleteContactPhoneNumber(id)
            // Same order as the overload above: throw on a failed response first, then delete
            // locally.
            response.throwOnError()

            appDatabase.phoneNumberDao().deletePhoneNumber(id)
        }
    }

    /**
     * Each save resets the last-fetched time for this member only, so the 12-hour window is
     * tracked per member.
     */
    fun contactsForMemberResource(memberId: String): NetworkBoundEntities<Contact, ContactEntity> {
        return NetworkBoundEntities(
            dbSourceFun = { appDatabase.contactDao().contactsByMemberId(memberId) },
            getSourceFun = {
                val memberClient = networkingManager.membersClient

                val response = memberClient.getContactsForMember(memberId)

                response.getItems { Contact.fromItem(it) }
            },
            saveFetchResultFun = {
                appDatabase.contactDao().addContacts(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberContacts(memberId))
            },
            // Refetch when the cache is older than 12 hours or any cached contact is stale
            shouldFetch = {
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.memberContacts(memberId)) || it.any { contacts -> contacts.isStale() }
            }
        )
    }
}
