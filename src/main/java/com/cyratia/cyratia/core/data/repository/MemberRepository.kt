package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.core.data.task.ImportDeviceContactsTask
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.ImportRosterResult
import com.cyratia.cyratia.core.utils.rxObservableSend
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.room.entity.EmailAddressEntity
import com.cyratia.cyratia.core.data.templatefactory.EmailAddressTemplateFactory
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.data.room.entity.PhoneNumberEntity
import com.cyratia.cyratia.core.data.templatefactory.PhoneNumberTemplateFactory
import com.cyratia.cyratia.core.models.snapi.PhoneNumber
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.data.room.entity.CustomDatumEntity
import com.cyratia.cyratia.core.data.room.entity.LeagueCustomDatumEntity
import com.cyratia.cyratia.core.data.templatefactory.CustomDatumTemplateFactory
import com.cyratia.cyratia.core.models.snapi.CustomDatum
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.cyratia.core.data.templatefactory.ContactTemplateFactory.ContactTemplate
import com.cyratia.cyratia.core.data.templatefactory.LeagueCustomDatumTemplateFactory.LeagueCustomDatumTemplate
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory.MemberTemplate
import com.cyratia.cyratia.core.data.templatefactory.MembersPreferenceTemplateFactory
import com.cyratia.cyratia.core.models.snapi.MembersPreference
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.MemberInvoiceEntity
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate

/**
 * Members and statistics are scoped to teamId, and ad targeting data to roleMemberId.
 */
class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val roleMemberId: String,
    private val appDatabase: AppDatabase
) {
    // Each resource is built from: a database query, a network fetch, a save step and a should-fetch check
    val membersResource = NetworkBoundEntities<Member, MemberEntity>(
        {
            appDatabase.memberDao()
                .membersByTeamId(teamId)
        },
        {
            networkingManager.membersClient.getMembers(teamId).getItems { Member.fromItem(it) }
        },
        { item: List<Member> ->
            // Remove any inactive members from our cache before adding our result
            removeInactiveMembersFromCache(item.map { it.id })

            // The inactive-member removal runs first and gets the ids from this response.
            appDatabase.memberDao()
                .addMembers(item)

            // The timestamp is written only after the save, so a save that throws leaves the old
            // timestamp and the next check fetches again.
            appDatabase.lastFetchedDao()
                .updateLastFetched(LastFetchedTypes.members(teamId))
        },
        { data: List<MemberEntity> ->
            val hasNotFetched = appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.members(teamId))
            // if we haven't fetched, then we need to fetch, else we need to check for stale items
            if (!hasNotFetched) {
                // Within 12 hours of the last fetch, refetch only if a cached row is stale. An
                // empty cache gives false here, so nothing is fetched until the 12 hours pass.
                data.any { it.isStale() }
            } else {
                // No fetch is recorded for this team in the last 12 hours, so fetch whatever the
                // cache holds.
                true
            }
        }
    )

    /**
     * Division members use the same entity type but have their own last-fetched key, so fetching
     * team members never marks them fresh.
     */
    val divisionMembersResource = NetworkBoundEntities<Member, MemberEntity>(
        {
            appDatabase.memberDao()
                .divisionMembersByTeamId(teamId)
        },
        {
            networkingManager.membersClient.getDivisionMembers(teamId).getItems { Member.fromItem(it) }
        },
        { item: List<Member> ->
            appDatabase.memberDao()
                .addDivisionMembers(item)

            appDatabase.lastFetchedDao()
                .updateLastFetched(LastFetchedTypes.divisionMembers(teamId))
        },
        { data: List<MemberEntity> ->
            val hasNotFetched = appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.divisionMembers(teamId))
            // if we haven't fetched, then we need to fetch, else we need to check for stale items
            if (!hasNotFetched) {
                data.any { it.isStale() }
            } else {
                true
            }
        }
    )

    val memberStatisticsResource = NetworkBoundEntities<MemberStatistic, MemberStatisticEntity>(
        {
            appDatabase.memberStatisticDao()
                .memberStatisticsByTeamId(teamId)
        },
        {
            networkingManager.membersClient.getTeamMembersStatistics(teamId).getItems { MemberStatistic.fromItem(it) }
        },
        { item: List<MemberStatistic> ->
            appDatabase.memberStatisticDao()
                .addMemberStatistics(item)

            appDatabase.lastFetchedDao()
                .updateLastFetched(LastFetchedTypes.memberStatistics(teamId))
        },
        { data: List<MemberStatisticEntity> ->
            val hasNotFetched = appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.memberStatistics(teamId))
            // if we haven't fetched, then we need to fetch, else we need to check for stale items
            if (!hasNotFetched) {
                data.any { it.isStale() }
            } else {
                true
            }
        }
    )

    /**
     * This resource is keyed by roleMemberId, not teamId, and has no last-fetched timestamp. It
     * fetches when no row is cached or the cached row is stale.
     */
    val adTargetingDataResource = NetworkBoundEntity<AdTargetingData, AdTargetingDataEntity>(
        {
            appDatabase.adTargetingDataDao()
                .adTargetingDataByMemberId(roleMemberId)
        },
        {
            networkingManager.advertisementsClient.getMemberAdTargetingData(roleMemberId).getFirstItem { AdTargetingData.fromItem(it) }
        },
        { item: AdTargetingData ->
            appDatabase.adTargetingDataDao()
                .addOrUpdateAdTargetingData(roleMemberId, item)
        },
        { data: AdTargetingDataEntity? ->
            data == null || data.isStale()
        }
    )

    // Deletes cached members of this team whose ids are not in the active list.
    private suspend fun removeInactiveMembersFromCache(activeMemberIds: List<String>) {
        // Only the first emission of the team's member flow is read; if the flow ends without
        // emitting, nothing is deleted.
        val cachedMemberIds = appDatabase.memberDao().membersByTeamId(teamId).firstOrNull()?.mapNotNull { it?.id } ?: emptyList()
        // Comparing against the active list means an empty activeMemberIds deletes every cached
        // member of this team. ifEmpty turns "nothing to delete" into null, so no log line or
        // delete call happens then.
        val membersToDelete = cachedMemberIds.filter { it !in activeMemberIds }.toList().ifEmpty { null }

        membersToDelete?.let {
            val msg = "Inactive members to delete for team $teamId (count=${it.size}): ${it.joinToString(",")}"
            Timber.i(msg)
            FirebaseCrashlytics.getInstance().log(msg)
            appDatabase.memberDao().deleteMembers(it)
        }
    }

    fun rxGetDeviceContacts(): Observable<out Result> =
        rxObservableSend(item = getDeviceContactsProducer)

    fun importDeviceContacts(deviceContacts: List<DeviceContact>, inviteToJoin: Boolean, isManager: Boolean): Observable<List<ImportRosterResult>> =
        ImportDeviceContactsTask(networkingManager.membersClient, teamId, roleMemberId, deviceContacts, inviteToJoin, isManager).get()

    // Blocks until no import result is still in progress.
    suspend fun importDeviceContacts(deviceContacts: List<DeviceContact>, notifyAsMemberId: String, inviteToJoin: Boolean, isManager: Boolean): List<ImportRosterResult> =
        withContext(Dispatchers.IO) {
            // Unlike the Observable overload, this one notifies as notifyAsMemberId rather than
            // roleMemberId. blockingFirst holds the IO thread until some emission has no result in
            // progress. It throws if the stream ends without one.
            ImportDeviceContactsTask(networkingManager.membersClient, teamId, notifyAsMemberId, deviceContacts, inviteToJoin, isManager).get()
                .filter { result -> result.none { it.inProgress } }
                .blockingFirst()
        }

    suspend fun importMembers(memberIds: List<String>, inviteToJoin: Boolean): Unit =
        withContext(Dispatchers.IO) {
            // Ids go out as one comma-separated string and inviteToJoin as "true" or "false".
            networkingManager.membersClient.importMemberFromOtherTeam(
                RosterAddModeSelected.RosterAddMode.IMPORT_FROM_ANOTHER_TEAM.value, memberIds.joinToString(","), teamId, inviteToJoin.toString())
                .throwOnError()
        }

    /**
     * This teamId parameter shadows the repository's own, so the invite targets the team passed
     * in.
     */
    suspend fun invite(teamId: String, memberId: String, notifyAsMemberId: String): Unit =
        withContext(Dispatchers.IO) {
            networkingManager.membersClient.invite(teamId, memberId, notifyAsMemberId)
                .throwOnError()
        }

    /**
     * Retrieves a resource of a list of emailAddresses for a given member from the id
     *
     * @param memberId The id of the member
     * @return NetworkBoundEntities resource that will resolve to a list of emailAddresses or associated error
     */
    fun contactEmailAddressesForMemberResource(
        memberId: String
    ): NetworkBoundEntities<EmailAddress, EmailAddressEntity> = NetworkBoundEntities(
        query = {
            appDatabase.emailAddressDao().emailAddressesByMemberId(memberId)
        },
        fetch = {
            networkingManager.membersClient.getContactEmailAddressesForMember(memberId).getItems { item ->
                EmailAddress.fromItem(item)
            }
        },
        persist = { emailAddresses ->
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
        query = {
            appDatabase.emailAddressDao().emailAddressesByContactId(contactId)
        },
        fetch = {
            networkingManager.membersClient.getContactEmailAddresses(contactId).getItems { item ->
                EmailAddress.fromItem(item)
            }
        },
        persist = { emailAddresses ->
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


    /**
     * Network and Room calls run on the IO dispatcher so callers can invoke this from the main
     * thread.
     */
    suspend fun createMemberEmailAddress(emailAddress: EmailAddress) = withContext(Dispatchers.IO) {
        val membersClient = networkingManager.membersClient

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
        val membersClient = networkingManager.membersClient

        val template = EmailAddressTemplateFactory.getCreateUpdateEmailAddressTemplate(emailAddress)
        val requestBody = template.toRequestBody()

        val response = membersClient.updateMemberEmailAddress(emailAddress.id, requestBody)
        val responseEmailAddress = response.getFirstItem { EmailAddress.fromItem(it) }
        appDatabase.emailAddressDao().addOrUpdateEmailAddress(responseEmailAddress)
        return@withContext responseEmailAddress
    }

    suspend fun deleteContactEmailAddress(emailAddress: EmailAddress) {
        withContext(Dispatchers.IO) {
            val membersClient = networkingManager.membersClient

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
            val membersClient = networkingManager.membersClient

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
        return NetworkBoundEntities(query = {
            appDatabase.phoneNumberDao().phoneNumbersByMemberId(memberId)
        }, fetch = {
            val membersClient = networkingManager.membersClient
            val response = membersClient.getContactPhoneNumbers(memberId)
            return@NetworkBoundEntities response.getItems { PhoneNumber.fromItem(it) }
        }, persist = {
            appDatabase.phoneNumberDao().clearMemberPhoneNumbers(memberId)
            appDatabase.phoneNumberDao().addPhoneNumbers(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.phoneNumbers(memberId))
        }, shouldFetch = { dbResult: List<PhoneNumberEntity> ->
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.phoneNumbers(memberId))
                    || dbResult.any { it.isStale() }
        })
    }

    /**
     * Like the email create: the server's returned item is cached and returned.
     */
    suspend fun createMemberPhoneNumber(phoneNumber: PhoneNumber) = withContext(Dispatchers.IO) {
        val membersClient = networkingManager.membersClient

        val template = PhoneNumberTemplateFactory.getCreateUpdatePhoneNumberTemplate(phoneNumber)
        val requestBody = template.toRequestBody()

        val response = membersClient.createMemberPhoneNumber(requestBody)
        val responsePhoneNumber = response.getFirstItem { PhoneNumber.fromItem(it) }
        appDatabase.phoneNumberDao().addOrUpdatePhoneNumber(responsePhoneNumber)
        return@withContext responsePhoneNumber
    }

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
            query = { appDatabase.contactDao().contactsByMemberId(memberId) },
            fetch = {
                val memberClient = networkingManager.membersClient

                val response = memberClient.getContactsForMember(memberId)

                response.getItems { Contact.fromItem(it) }
            },
            persist = {
                appDatabase.contactDao().addContacts(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberContacts(memberId))
            },
            // Refetch when the cache is older than 12 hours or any cached contact is stale
            shouldFetch = {
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.memberContacts(memberId)) || it.any { contacts -> contacts.isStale() }
            }
        )
    }

    suspend fun inviteContact(contactId: String, emailIds: String, notifyMemberId: String?) {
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
                    query = { appDatabase.customDatumDao().customDataByMemberId(memberId) },
                    fetch = { networkingManager.membersClient.getCustomData(memberId).getItems(CustomDatum::fromItem) },
                    persist = {
                        appDatabase.customDatumDao().addCustomData(it)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.customData(memberId))
                    },
                    // Refetch when the data is older than 12 hours or any cached entry is stale
                    shouldFetch = {
                        appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                                LastFetchedTypes.customData(memberId)) || it.any{ it.isStale()}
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
                    query = { appDatabase.leagueCustomDatumDao().leagueCustomDataByMemberId(memberId) },
                    fetch = { networkingManager.membersClient.getLeagueCustomData(memberId).getItems(LeagueCustomDatum::fromItem) },
                    persist = {
                        appDatabase.leagueCustomDatumDao().addLeagueCustomData(it)
                        appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.leagueCustomData(memberId))
                    },
                    // Refetch when the data is older than 12 hours or any cached entry is stale
                    shouldFetch = {
                        appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                                LastFetchedTypes.leagueCustomData(memberId)) || it.any{ it.isStale()}
                    })

//region members
    suspend fun createLeagueCustomDatum(createLeagueCustomDatumTemplate: LeagueCustomDatumTemplate) =
        withContext(Dispatchers.IO) {
            val leagueCustomDatum = networkingManager.membersClient.createLeagueCustomData(
                createLeagueCustomDatumTemplate.toRequestBody()
            ).getFirstItem { item ->
                LeagueCustomDatum.fromItem(item)
            }

            // The function returns whatever the DAO call returns, not the created datum.
            appDatabase.leagueCustomDatumDao().addLeagueCustomDatum(leagueCustomDatum)
        }

    suspend fun updateLeagueCustomDatum(
        leagueCustomDatumId: String,
        updateLeagueCustomDatumTemplate: LeagueCustomDatumTemplate,
    ) = withContext(Dispatchers.IO) {
        val leagueCustomDatum = networkingManager.membersClient.updateLeagueCustomData(
            leagueCustomDatumId,
            updateLeagueCustomDatumTemplate.toRequestBody()
        ).getFirstItem { item ->
            LeagueCustomDatum.fromItem(item)
        }

        // The stored row is built from the server's reply, not from the update template.
        appDatabase.leagueCustomDatumDao().addLeagueCustomDatum(leagueCustomDatum)
    }

    /**
     * Read straight from the network each time; nothing here caches preferences.
     */
    suspend fun memberPreferences(memberId: String) =
        withContext(Dispatchers.IO) {
            networkingManager.membersClient.getMemberPreferences(memberId)
                .getFirstItem { item -> MembersPreference.fromItem(item) }
        }

    suspend fun updateMemberPreferences(preference: MembersPreference) =
        withContext(Dispatchers.IO) {
            // Unlike the other writes, nothing is stored locally and the raw response is returned.
            networkingManager.membersClient.updateMemberPreferences(
                preference.id,
                MembersPreferenceTemplateFactory.getUpdateMembersPreferenceTemplate(preference).toRequestBody()
            )
        }

    suspend fun createContact(createContactTemplate: ContactTemplate) =
        withContext(Dispatchers.IO) {
            val contact = networkingManager.membersClient
                .createContact(createContactTemplate.toRequestBody())
                .getFirstItem { item ->
                    Contact.fromItem(item)
                }
            // The contact is stored before being returned, so callers receive it only once it is
            // cached.
            appDatabase.contactDao().addContact(contact)
            contact
        }

    suspend fun updateContact(
        contactId: String,
        updateContactTemplate: ContactTemplate
    ) = withContext(Dispatchers.IO) {
        val contact =
            networkingManager.membersClient.updateContact(contactId, updateContactTemplate.toRequestBody())
                .getFirstItem { item ->
                    Contact.fromItem(item)
                }
        appDatabase.contactDao().addContact(contact)
        contact
    }

    suspend fun deleteContact(contactId: String) =
        withContext(Dispatchers.IO) {
            // The response is checked before the local row is removed, so a failed request stops
            // before the cached contact is deleted.
            networkingManager.membersClient.deleteContact(contactId).throwOnError()
            appDatabase.contactDao().deleteContact(contactId)
        }

    suspend fun createMember(
        createMemberTemplate: MemberTemplate,
        rosterAddMode: RosterAddModeSelected.RosterAddMode,
    ) = withContext(Dispatchers.IO) {
        val member =
            networkingManager.membersClient
                .createMember(rosterAddMode.value, createMemberTemplate.toRequestBody())
                .getFirstItem { item ->
                    Member.fromItem(item)
                }
        appDatabase.memberDao().addMember(member)
        member
    }


    suspend fun updateMember(
        memberId: String,
        updateMemberTemplate: MemberTemplateFactory.MemberTemplate
    ): Member = withContext(Dispatchers.IO) {
        val updateMemberRequest = networkingManager.membersClient
            .updateMember(memberId, updateMemberTemplate.toRequestBody())
            .getFirstItem { Member.fromItem(it) }

        // Caches the member as the server returned it, not the template that was sent.
        updateMemberRequest.let {
            appDatabase.memberDao().addMember(it)
        }

        updateMemberRequest
    }

    suspend fun deleteMember(memberId: String) = withContext(Dispatchers.IO) {
        networkingManager.membersClient
            .deleteMember(memberId)
            .throwOnError()

        // Runs only after throwOnError passes, so a failed server delete leaves the local row in
        // place.
        appDatabase.memberDao().deleteMember(memberId)
    }

    /**
     * Removes the member this repository was built for, on the server and then locally.
     */
    suspend fun leaveTeam() = withContext(Dispatchers.IO) {
        networkingManager.membersClient
            .deleteMember(roleMemberId)
            .throwOnError()

        appDatabase.memberDao().deleteMember(roleMemberId)
    }

    /**
     * Only the server is changed here; the locally stored member is left as it is.
     */
    suspend fun removeMemberPhoto(
        memberId: String,
    ) = withContext(Dispatchers.IO) {
        networkingManager.membersClient
            .removeMemberPhoto(memberId)
            .throwOnError()
    }

    fun memberInvoicesResource(memberId: String): NetworkBoundEntities<Invoice, MemberInvoiceEntity> {
        return NetworkBoundEntities(
            query = {
                appDatabase
                    .memberInvoiceDao()
                    .memberInvoices(memberId)
            },
            fetch = {
                networkingManager
                    .membersClient
                    .getMemberInvoices(memberId)
                    .getItems { Invoice.fromItem(it) }
            },
            persist = {
                appDatabase.memberInvoiceDao().addMemberInvoices(it, memberId)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberInvoices(memberId))
            },
            shouldFetch = {
                appDatabase
                    .lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.memberInvoices(memberId)) ||
                        it.any { invoice -> invoice.isStale() }
            }
        )
    }

    fun memberInvoiceRecipientInvoicesAggregatesResource(memberId: String): NetworkBoundEntity<InvoiceRecipientsInvoicesAggregate, InvoiceRecipientsInvoicesAggregateEntity> {
        return NetworkBoundEntity(
            query = {
                appDatabase
                    .invoiceRecipientsInvoicesAggregateDao()
                    .getMemberInvoiceRecipientInvoicesAggregate(memberId)
            },
            fetch = {
                networkingManager.membersClient
                    .getMemberInvoiceRecipientsInvoicesAggregates(memberId)
                    .getFirstItem { InvoiceRecipientsInvoicesAggregate.fromItem(it) }
            },
            persist = {
                appDatabase
                    .invoiceRecipientsInvoicesAggregateDao()
                    .addMemberInvoiceRecipientInvoiceAggregate(it, teamId)
            },
            shouldFetch = { true },
        )
    }
}
