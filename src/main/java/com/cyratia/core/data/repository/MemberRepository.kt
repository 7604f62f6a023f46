/*
 * Gives one team's screens a single place to read and change member, contact, custom-data,
 * preference and invoice data, with each operation handed to a task object built from the members
 * client and the shared item cache. Read operations keep one task per id in a map, created on
 * first use with getOrPut, so a screen's LiveData and its later execute calls go through the same
 * task instance. Write operations build a new task on every call and run it once. A few reads and
 * imports are also offered as RxJava Observables, wrapping the suspend calls for callers that have
 * not moved to coroutines.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.SnAPI
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.data.task.delete.task.DeleteContactEmailAddressTask
import com.cyratia.core.data.task.delete.task.DeleteContactPhoneNumberTask
import com.cyratia.core.data.task.delete.task.DeleteContactTask
import com.cyratia.core.data.task.delete.task.DeleteMemberTask
import com.cyratia.core.data.task.get.result.GetInvoiceRecipientsInvoicesAggregatesResult
import com.cyratia.core.data.task.get.result.GetInvoicesResult
import com.cyratia.core.data.task.get.task.GetAdTargetingDataTask
import com.cyratia.core.data.task.get.task.GetContactEmailAddressesForMemberTask
import com.cyratia.core.data.task.get.task.GetContactEmailAddressesTask
import com.cyratia.core.data.task.get.task.GetContactForRoleTask
import com.cyratia.core.data.task.get.task.GetContactPhoneNumbersTaskCompat
import com.cyratia.core.data.task.get.task.GetContactsForMemberTaskCompat
import com.cyratia.core.data.task.get.task.GetDeviceContactsTask
import com.cyratia.core.data.task.get.task.GetDivisionMembersTask
import com.cyratia.core.data.task.get.task.GetLeagueCustomDataTask
import com.cyratia.core.data.task.get.task.GetMemberCustomDatumTask
import com.cyratia.core.data.task.get.task.GetMemberInvoiceRecipientsInvoicesAggregatesTask
import com.cyratia.core.data.task.get.task.GetMemberInvoicesTask
import com.cyratia.core.data.task.get.task.GetMemberPreferencesTask
import com.cyratia.core.data.task.get.task.GetMemberTask
import com.cyratia.core.data.task.get.task.GetMembersTaskCompat
import com.cyratia.core.data.task.get.task.GetTeamMembersStatisticsTask
import com.cyratia.core.data.task.post.result.ImportRosterResult
import com.cyratia.core.data.task.post.task.CreateContactTask
import com.cyratia.core.data.task.post.task.CreateUpdateContactEmailAddressTask
import com.cyratia.core.data.task.post.task.CreateUpdateContactPhoneNumberTask
import com.cyratia.core.data.task.post.task.CreateUpdateCustomDatumTask
import com.cyratia.core.data.task.post.task.CreateUpdateLeagueCustomDatumTask
import com.cyratia.core.data.task.post.task.CreateUpdateMemberEmailAddressTask
import com.cyratia.core.data.task.post.task.CreateUpdateMemberPhoneNumberTask
import com.cyratia.core.data.task.post.task.CreateUpdateMemberTask
import com.cyratia.core.data.task.post.task.ImportDeviceContactsTask
import com.cyratia.core.data.task.post.task.ImportRosterFromOtherTeamTask
import com.cyratia.core.data.task.post.task.InviteContactTask
import com.cyratia.core.data.task.post.task.RemoveMemberPhotoTask
import com.cyratia.core.data.task.put.task.UpdateContactTask
import com.cyratia.core.data.task.put.task.UpdateMemberPreferencesTask
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Contact
import com.cyratia.core.models.snapi.CustomDatum
import com.cyratia.core.models.snapi.EmailAddress
import com.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.MembersPreference
import com.cyratia.core.models.snapi.PhoneNumber
import com.cyratia.core.utils.rxObservableSend

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxObservable

/**
 * teamId scopes the team-wide tasks and imports. roleMemberId is the member used for ad targeting
 * and as the default notifier when device contacts are imported. itemCache is handed to almost
 * every task, so reads and writes here share one cache.
 */
class MemberRepository(
    private val snAPI: SnAPI,
    private val teamId: String,
    private val roleMemberId: String,
    private val itemCache: ItemCache
) {

    //region Private Members

    private val getDeviceContactsTask = GetDeviceContactsTask(CoreApplication.instance)

    /**
     * Keyed by the joined member ids followed by the invite flag, so the same id list with a
     * different flag gets a different key.
     */
    private val importMembersTaskMap: MutableMap<String, ImportRosterFromOtherTeamTask> = mutableMapOf()

    /**
     * One task per member id, so repeated calls for the same member reuse the task and its
     * resultLiveData instead of building a new one.
     */
    private val memberTaskMap: MutableMap<String, GetMemberTask> = mutableMapOf()

    /**
     * A single instance covers the whole team because its only scope is teamId, so it needs no
     * map.
     */
    private val membersTask = GetMembersTaskCompat(snAPI.membersClient, teamId, itemCache)

    /**
     * Like membersTask, scoped only by teamId, so one instance serves every caller.
     */
    private val divisionMembersTask = GetDivisionMembersTask(snAPI.membersClient, teamId, itemCache)

    /**
     * One team-wide task whose resultLiveData is exposed as membersStatisticsLiveData.
     */
    private val teamMembersStatisticsTask = GetTeamMembersStatisticsTask(snAPI.membersClient, teamId, itemCache)

    /**
     * Keyed by member id. Getting the task through contactEmailAddressesForMemberTask keeps one
     * task per member.
     */
    private val contactEmailAddressesForMemberTasksMap: MutableMap<String, GetContactEmailAddressesForMemberTask> = mutableMapOf()

    /**
     * Keyed by contact id, unlike the map above, which is keyed by member id.
     */
    private val contactEmailAddressesTasksMap: MutableMap<String, GetContactEmailAddressesTask> = mutableMapOf()

    /**
     * Keyed by the memberId argument of contactPhoneNumbersTask, which is passed to the task
     * unchanged.
     */
    private val contactPhoneNumbersTaskMap: MutableMap<String, GetContactPhoneNumbersTaskCompat> = mutableMapOf()

    /**
     * Keyed by member id, one contacts task per member.
     */
    private val contactsForMembersTaskMap: MutableMap<String, GetContactsForMemberTaskCompat> = mutableMapOf()

    /**
     * Scoped by roleMemberId and the advertisements client, not teamId, and built once for the
     * life of the repository.
     */
    private val adTargetingDataTask = GetAdTargetingDataTask(snAPI.advertisementsClient, roleMemberId, itemCache)

    /**
     * Keyed by roleId.
     */
    private val contactsForRoleTaskMap: MutableMap<String, GetContactForRoleTask> = mutableMapOf()

    /**
     * Keyed by member id.
     */
    private val memberCustomDataTaskMap: MutableMap<String, GetMemberCustomDatumTask> = mutableMapOf()

    /**
     * Keyed by the memberId argument of leagueCustomDataTask.
     */
    private val leagueCustomDataTaskMap: MutableMap<String, GetLeagueCustomDataTask> = mutableMapOf()

    /**
     * Team-scoped, one instance shared by memberPreferencesLiveData and memberPreferences.
     */
    private val memberPreferencesTask = GetMemberPreferencesTask(snAPI.membersClient, teamId, itemCache)

    /**
     * Keyed by member id.
     */
    private val memberInvoicesTaskMap: MutableMap<String, GetMemberInvoicesTask> = mutableMapOf()

    /**
     * Keyed by member id, one aggregates task per member.
     */
    private val memberInvoiceRecipientsInvoicesAggregateTaskMap: MutableMap<String, GetMemberInvoiceRecipientsInvoicesAggregatesTask> = mutableMapOf()

    //endregion

    //region Public Properties

    val membersLiveData = membersTask.resultLiveData

    /**
     * Comes from the single divisionMembersTask, so calling divisionMembers feeds observers of
     * this property through that same task.
     */
    val divisionMembersLiveData = divisionMembersTask.resultLiveData

    /**
     * Comes from the single teamMembersStatisticsTask that teamMembersStatistics executes.
     */
    val membersStatisticsLiveData = teamMembersStatisticsTask.resultLiveData

    //endregion

    //region Contacts

    fun rxGetDeviceContacts(): Observable<out Result> =
        rxObservableSend {
            // The device-contacts read runs inside rxObservableSend so that Rx callers get its
            // result through an Observable. The task is built once with the application instance.
            getDeviceContactsTask.execute()
        }

    /**
     * This non-suspending variant returns the task's stream from get() without subscribing and
     * notifies as roleMemberId. Nothing happens until the caller subscribes to that stream.
     */
    fun importDeviceContacts(
        deviceContacts: MutableList<DeviceContact>,
        inviteToJoin: Boolean,
        isManager: Boolean
    ) = ImportDeviceContactsTask(
        snAPI.membersClient,
        teamId,
        roleMemberId,
        deviceContacts,
        inviteToJoin,
        isManager
    ).get()

    /**
     * This suspend variant lets the caller choose the notifying member. It switches to
     * Dispatchers.IO because blockingFirst below blocks the thread until a matching emission
     * arrives.
     */
    suspend fun importDeviceContacts(
        deviceContacts: MutableList<DeviceContact>,
        notifyAsMemberId: String,
        inviteToJoin: Boolean,
        isManager: Boolean
    ) = withContext(Dispatchers.IO) {
        // Each emission is a collection of results. The filter skips any emission that still has
        // an in-progress entry, so blockingFirst returns the first fully finished one. For
        // example, [done, inProgress] is skipped and [done, done] is returned. If the stream ends
        // with no such emission, RxJava's blockingFirst throws NoSuchElementException.
        ImportDeviceContactsTask(
            snAPI.membersClient,
            teamId,
            notifyAsMemberId,
            deviceContacts,
            inviteToJoin,
            isManager
        ).get()
            .filter { !it.any { result -> result.inProgress } }
            .blockingFirst()
    }

    //endregion

    //region Import Member

    private fun getImportMembersTask(memberIds: List<String>, inviteToJoin: Boolean): ImportRosterFromOtherTeamTask {
        // joinToString uses ", " as its separator. Ids ["a", "b"] with inviteToJoin true give the
        // key "a, btrue". On a miss, a new task is built from the same ids, teamId and flag.
        return importMembersTaskMap["${memberIds.joinToString()}$inviteToJoin"]
            ?: ImportRosterFromOtherTeamTask(snAPI.membersClient, memberIds, teamId, inviteToJoin, itemCache)
    }

    /**
     * Suspends until the import task finishes and returns its ImportRosterResult.
     */
    suspend fun importMembers(memberIds: List<String>, inviteToJoin: Boolean): ImportRosterResult =
        getImportMembersTask(memberIds, inviteToJoin).execute()

    /**
     * Lets Rx callers see progress by emitting two results in order.
     */
    fun rxImportMembers(memberIds: List<String>, inviteToJoin: Boolean): Observable<out Result> = rxObservable {
        // The in-progress marker goes out first, so subscribers can show a busy state before the
        // network work starts.
        send(ImportRosterResult(inProgress = true))
        // The final result comes from the suspend importMembers, so both paths share the same task
        // lookup.
        send(importMembers(memberIds, inviteToJoin))
    }

    //endregion

    //region Member

    private fun getMemberTask(memberId: String) =
        memberTaskMap.getOrPut(memberId) {
            // Built only on the first request for this id. After that, the map returns the stored
            // task.
            GetMemberTask(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * The LiveData belongs to the same cached task that member() executes for this id.
     */
    fun memberLiveData(memberId: String) = getMemberTask(memberId).resultLiveData

    /**
     * forceRefresh is passed to the task unchanged. Whether it skips the cache is decided inside
     * GetMemberTask.
     */
    suspend fun member(memberId: String, forceRefresh: Boolean) = getMemberTask(memberId).execute(forceRefresh)

    //endregion

    //region Members

    suspend fun members(forceRefresh: Boolean) = membersTask.execute(forceRefresh)

    /**
     * Rx counterpart of members, which wraps the same team-wide task.
     */
    fun rxMembers(forceRefresh: Boolean) =
        rxObservableSend {
            // Runs the suspend members call, so the Rx and coroutine paths share membersTask.
            members(forceRefresh)
        }

    //endregion

    //region Division Members

    suspend fun divisionMembers(forceRefresh: Boolean) = divisionMembersTask.execute(forceRefresh)

    //endregion

    //region Team Members Statistics

    suspend fun teamMembersStatistics(forceRefresh: Boolean) = teamMembersStatisticsTask.execute(forceRefresh)

    //endregion

    //region Contact Email Addresses For Member

    private fun contactEmailAddressesForMemberTask(memberId: String) =
        contactEmailAddressesForMemberTasksMap.getOrPut(memberId) {
            // Created lazily per member id and kept for later calls.
            GetContactEmailAddressesForMemberTask(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Observers get the resultLiveData of the per-member task that contactEmailAddressesForMember
     * executes.
     */
    fun contactEmailAddressesForMemberLiveData(memberId: String) = contactEmailAddressesForMemberTask(memberId).resultLiveData

    suspend fun contactEmailAddressesForMember(memberId: String, forceRefresh: Boolean) =
        contactEmailAddressesForMemberTask(memberId).execute(forceRefresh)

    //endregion

    //region Contact Email Addresses

    private fun contactEmailAddressesTask(contactId: String) =
        contactEmailAddressesTasksMap.getOrPut(contactId) {
            // Created lazily per contact id.
            GetContactEmailAddressesTask(snAPI.membersClient, contactId, itemCache)
        }

    /**
     * Shares its task with contactEmailAddresses for the same contact id.
     */
    fun contactEmailAddressesLiveData(contactId: String) = contactEmailAddressesTask(contactId).resultLiveData

    suspend fun contactEmailAddresses(contactId: String, forceRefresh: Boolean) =
        contactEmailAddressesTask(contactId).execute(forceRefresh)

    //endregion

    //region Contact Phone Numbers

    private fun contactPhoneNumbersTask(memberId: String) =
        contactPhoneNumbersTaskMap.getOrPut(memberId) {
            // Created lazily per id and reused by both the LiveData and execute paths.
            GetContactPhoneNumbersTaskCompat(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Returns the LiveData of the same cached task that contactPhoneNumbers executes.
     */
    fun contactPhoneNumbersLiveData(memberId: String) = contactPhoneNumbersTask(memberId).resultLiveData

    suspend fun contactPhoneNumbers(memberId: String, forceRefresh: Boolean) =
        contactPhoneNumbersTask(memberId).execute(forceRefresh)

    //endregion

    //region Contacts For Member

    private fun contactsForMembersTask(memberId: String) =
        contactsForMembersTaskMap.getOrPut(memberId) {
            // Created lazily per member id.
            GetContactsForMemberTaskCompat(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Shares its task with contactsForMembers for the same member id.
     */
    fun contactsForMembersLiveData(memberId: String) = contactsForMembersTask(memberId).resultLiveData

    suspend fun contactsForMembers(memberId: String, forceRefresh: Boolean) =
        contactsForMembersTask(memberId).execute(forceRefresh)

    //endregion

    //region Ad Targeting Data

    fun adTargetingDataLiveData() = adTargetingDataTask.resultLiveData

    /**
     * Runs the single ad-targeting task, which is scoped by roleMemberId.
     */
    suspend fun adTargetingData(forceRefresh: Boolean) = adTargetingDataTask.execute(forceRefresh)

    //endregion

    //region Contacts For Role

    private fun getContactsForRoleTask(roleId: String) =
        contactsForRoleTaskMap.getOrPut(roleId) {
            // Created lazily per role id and reused afterwards.
            GetContactForRoleTask(snAPI.membersClient, roleId, itemCache)
        }

    /**
     * Shares its task with contactsForRole for the same role id.
     */
    fun contactsForRoleLiveData(roleId: String) = getContactsForRoleTask(roleId).resultLiveData

    suspend fun contactsForRole(roleId: String, forceRefresh: Boolean) =
        getContactsForRoleTask(roleId).execute(forceRefresh)

    //endregion

    //region Contacts Invite

    suspend fun inviteContact(contactId: String, emailIds: String, notifyMemberId: String?): SimpleResult =
        InviteContactTask(
            snAPI.membersClient,
            teamId,
            contactId,
            notifyMemberId,
            emailIds,
            itemCache
        ).execute()

    //endregion

    //region Member Custom Datum

    private fun memberCustomDataTask(memberId: String) =
        memberCustomDataTaskMap.getOrPut(memberId) {
            // Created lazily per member id.
            GetMemberCustomDatumTask(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Shares its task with memberCustomData for the same member id.
     */
    fun memberCustomDataLiveData(memberId: String) = memberCustomDataTask(memberId).resultLiveData

    /**
     * forceRefresh goes straight to the cached task.
     */
    suspend fun memberCustomData(memberId: String, forceRefresh: Boolean) =
        memberCustomDataTask(memberId).execute(forceRefresh)

    /**
     * Builds a new write task for each call and runs it with false as the execute argument.
     */
    suspend fun createMemberCustomData(customDatum: CustomDatum) =
        CreateUpdateCustomDatumTask(snAPI.membersClient, customDatum, itemCache).execute(false)

    /**
     * Identical to createMemberCustomData: same task type, same arguments and same execute(false).
     * Any difference between create and update comes from the datum passed in.
     */
    suspend fun updateMemberCustomData(customDatum: CustomDatum) =
        CreateUpdateCustomDatumTask(snAPI.membersClient, customDatum, itemCache).execute(false)

    //endregion

    //region League Custom Datum

    private fun leagueCustomDataTask(memberId: String) =
        leagueCustomDataTaskMap.getOrPut(memberId) {
            // Created lazily and stored under the memberId argument.
            GetLeagueCustomDataTask(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Shares its task with leagueCustomData for the same id.
     */
    fun leagueCustomDataLiveData(memberId: String) = leagueCustomDataTask(memberId).resultLiveData

    suspend fun leagueCustomData(memberId: String, forceRefresh: Boolean) =
        leagueCustomDataTask(memberId).execute(forceRefresh)

    /**
     * Builds a new task each call and runs it with execute(false).
     */
    suspend fun createLeagueCustomData(customDatum: LeagueCustomDatum) =
        CreateUpdateLeagueCustomDatumTask(snAPI.membersClient, customDatum, itemCache).execute(false)

    /**
     * Same construction and call as createLeagueCustomData, so only the passed datum differs.
     */
    suspend fun updateLeagueCustomData(customDatum: LeagueCustomDatum) =
        CreateUpdateLeagueCustomDatumTask(snAPI.membersClient, customDatum, itemCache).execute(false)

    //endregion

    //region Member Preference

    fun memberPreferencesLiveData() = memberPreferencesTask.resultLiveData

    /**
     * Runs the shared team preferences task, which also backs memberPreferencesLiveData.
     */
    suspend fun memberPreferences(forceRefresh: Boolean) =
        memberPreferencesTask.execute(forceRefresh)

    /**
     * The write uses its own new task each call, separate from the cached read task.
     */
    suspend fun updateMemberPreferences(memberPreferences: MembersPreference) =
        UpdateMemberPreferencesTask(snAPI.membersClient, memberPreferences, itemCache).execute()

    //endregion

    //region Contacts

    suspend fun createContact(contact: Contact) =
        CreateContactTask(snAPI.membersClient, contact, itemCache).execute()

    /**
     * Builds a new update task each call with the whole contact.
     */
    suspend fun updateContact(contact: Contact) =
        UpdateContactTask(snAPI.membersClient, contact, itemCache).execute()

    /**
     * Only the contact's id reaches the delete task.
     */
    suspend fun deleteContact(contact: Contact) =
        DeleteContactTask(snAPI.membersClient, contact.id, itemCache).execute()

    //endregion

    //region Contact Email Address

    suspend fun createContactEmailAddress(emailAddress: EmailAddress) =
        CreateUpdateContactEmailAddressTask(snAPI.membersClient, emailAddress, itemCache)
            .execute()

    /**
     * Same task type and arguments as createContactEmailAddress, so only the passed email address
     * differs.
     */
    suspend fun updateContactEmailAddress(emailAddress: EmailAddress) =
        CreateUpdateContactEmailAddressTask(snAPI.membersClient, emailAddress, itemCache)
            .execute()

    //endregion

    //region Contact Phone Number

    suspend fun createContactPhoneNumber(phoneNumber: PhoneNumber) =
        CreateUpdateContactPhoneNumberTask(snAPI.membersClient, phoneNumber, itemCache)
            .execute()

    /**
     * Same construction as createContactPhoneNumber.
     */
    suspend fun updateContactPhoneNumber(phoneNumber: PhoneNumber) =
        CreateUpdateContactPhoneNumberTask(snAPI.membersClient, phoneNumber, itemCache)
            .execute()

    //endregion

    //region Member

    suspend fun createMember(member: Member) =
        CreateUpdateMemberTask(snAPI.membersClient, member, itemCache).execute()

    /**
     * Same task type as createMember, built with the whole member object.
     */
    suspend fun updateMember(member: Member) =
        CreateUpdateMemberTask(snAPI.membersClient, member, itemCache).execute()

    /**
     * Deletes by id alone, through a new task.
     */
    suspend fun deleteMember(memberId: String) =
        DeleteMemberTask(snAPI.membersClient, memberId, itemCache).execute()

    //endregion

    //region Member Email Address

    suspend fun createMemberEmailAddress(emailAddress: EmailAddress) =
        CreateUpdateMemberEmailAddressTask(snAPI.membersClient, emailAddress, itemCache)
            .execute()

    /**
     * Same construction as createMemberEmailAddress.
     */
    suspend fun updateMemberEmailAddress(emailAddress: EmailAddress) =
        CreateUpdateMemberEmailAddressTask(snAPI.membersClient, emailAddress, itemCache)
            .execute()

    /**
     * Deletes a contact's email address by its id only, even though it sits among the member email
     * address calls.
     */
    suspend fun deleteContactEmailAddress(emailAddress: EmailAddress) =
        DeleteContactEmailAddressTask(
            snAPI.membersClient,
            emailAddress.id,
            itemCache
        ).execute()

    //endregion

    //region Member Phone Number

    suspend fun createMemberPhoneNumber(phoneNumber: PhoneNumber) =
        CreateUpdateMemberPhoneNumberTask(snAPI.membersClient, phoneNumber, itemCache)
            .execute()

    /**
     * Same construction as createMemberPhoneNumber.
     */
    suspend fun updateMemberPhoneNumber(phoneNumber: PhoneNumber) =
        CreateUpdateMemberPhoneNumberTask(snAPI.membersClient, phoneNumber, itemCache)
            .execute()

    /**
     * Deletes a contact phone number by its id only.
     */
    suspend fun deleteContactPhoneNumber(phoneNumber: PhoneNumber) =
        DeleteContactPhoneNumberTask(
            snAPI.membersClient,
            phoneNumber.id,
            itemCache
        ).execute()

    //endregion

    //region Member Photo

    suspend fun removeMemberPhoto(memberId: String): SimpleResult =
        RemoveMemberPhotoTask(snAPI.membersClient, memberId).execute()

    //endregion

    //region Member Invoices

    private fun memberInvoicesTask(memberId: String) =
        memberInvoicesTaskMap.getOrPut(memberId) {
            // Created lazily per member id.
            GetMemberInvoicesTask(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Shares its task with memberInvoices for the same member id.
     */
    fun memberInvoicesLiveData(memberId: String) =
        memberInvoicesTask(memberId).resultLiveData

    /**
     * Runs the cached per-member invoices task and returns its GetInvoicesResult.
     */
    suspend fun memberInvoices(memberId: String, forceRefresh: Boolean): GetInvoicesResult =
        memberInvoicesTask(memberId).execute(forceRefresh)

    //endregion

    //region Member Invoice Recipients Invoices Aggregates

    private fun memberInvoiceRecipientsInvoicesAggregatesTask(memberId: String) =
        memberInvoiceRecipientsInvoicesAggregateTaskMap.getOrPut(memberId) {
            // Created lazily per member id.
            GetMemberInvoiceRecipientsInvoicesAggregatesTask(snAPI.membersClient, memberId, itemCache)
        }

    /**
     * Shares its task with memberInvoiceRecipientsInvoicesAggregates for the same member id.
     */
    fun memberInvoiceRecipientsInvoicesAggregatesLiveData(memberId: String) =
        memberInvoiceRecipientsInvoicesAggregatesTask(memberId).resultLiveData

    /**
     * forceRefresh goes straight to the cached aggregates task for this member.
     */
    suspend fun memberInvoiceRecipientsInvoicesAggregates(memberId: String, forceRefresh: Boolean): GetInvoiceRecipientsInvoicesAggregatesResult =
        memberInvoiceRecipientsInvoicesAggregatesTask(memberId).execute(forceRefresh)

    //endregion
}
