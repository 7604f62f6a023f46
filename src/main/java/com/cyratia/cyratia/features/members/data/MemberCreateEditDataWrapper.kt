/*
 * Loads everything a member create-or-edit screen needs and writes the edited member back, going
 * through repositories rebuilt from the current session on each property access. getData blocks
 * its caller while it fetches the team, member list, role, sport, the selected member's emails,
 * phones, contacts and custom values, and returns them in one CreateEditMemberData. onSave runs
 * the writes in a background coroutine in a fixed order: the member itself first, so later records
 * can take its id, then contacts with their addresses, then custom and league data, then an
 * optional invite. The result goes back through a callback. A volatile flag keeps a second save
 * from starting while one is running, and the photo-removal job is kept so cancelJobs can stop it.
 */
package com.cyratia.cyratia.features.members.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.api.ApiModule
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.SettingsRepositoryFactoryImpl
import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.models.snapi.Contact
import com.cyratia.core.models.snapi.CustomDatum
import com.cyratia.core.models.snapi.CustomField
import com.cyratia.core.models.snapi.EmailAddress
import com.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.PhoneNumber
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.BuildConfig
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.members.CompositeContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MemberCreateEditDataWrapper(val appSession: AppSession) {

    /**
     * A null selectedMemberId is the create case: getEmails then returns an empty list without
     * calling the repository.
     */
    data class GetDataParam(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val selectedMemberId: String?
    )

    /**
     * contacts carry the changed and deleted addresses per contact, while deletedContacts lists
     * whole contacts to remove; both are only acted on when member.id is non-empty.
     */
    data class SaveMemberParam(
        val member: Member,
        val customData: List<CustomDatum>,
        val leagueCustomData: List<LeagueCustomDatum>,
        val contacts: List<CompositeContact>,
        val deletedContacts: List<Contact>,
        val invite: Boolean
    )

    data class CreateEditMemberData(
        val team: Team,
        val members: List<Member>,
        val sport: Sport,
        val role: Role,
        val emails: List<EmailAddress>,
        val phones: List<PhoneNumber>,
        val contacts: List<Contact>,
        val customFields: List<CustomField>,
        val memberCustomData: List<CustomDatum>,
        val leagueCustomData: List<LeagueCustomDatum>
    ) {
        /**
         * Linear search that returns the first member with this id, or null when none matches.
         */
        fun getMemberById(id: String): Member? = members.find { it.id == id }
    }

    /**
     * These getters read the session on each access, so a changed user or team session is picked
     * up by the next call. The newer sessions hold no calls for these (core.models.snapi) models;
     * they live on the legacy repositories, built here from the app's SnAPI and a file item cache.
     */
    private val itemCache: ItemCache
        get() = CoreApplication.instance.let { app ->
            FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app)))
        }
    /**
     * Each read builds a new repository, so two uses in one method work on two separate instances
     * that share only the session ids.
     */
    private val userRepo: UserRepository
        get() = UserRepository(CoreApplication.instance.snAPI(), appSession.userSession().userId, itemCache)
    internal val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().let { teamSession ->
            TeamRepository(CoreApplication.instance.snAPI(), teamSession.userId, teamSession.teamId, teamSession.roleId, itemCache,
                BuildConfig.VERSION_NAME, AppSettingsRepository(SettingsRepositoryFactoryImpl(FirebaseRemoteConfig.getInstance(), BuildConfig.DEBUG)))
        }
    internal val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().let { teamSession ->
            MemberRepository(CoreApplication.instance.snAPI(), teamSession.teamId, teamSession.roleMemberId, itemCache)
        }
    private val roleProvider: RoleProvider
        get() = RoleProvider(memberRepo)
    private val snapiRepository: SnapiRepository
        get() = SnapiRepository(CoreApplication.instance.snAPI(), itemCache)

    /**
     * Not set by getData; inviteMembers reads its parentId, and when this is null the invite is
     * sent with a null role.
     */
    internal var role: Role? = null

    /**
     * Written inside the synchronized block and again from the save coroutine's thread, so it is
     * volatile so that the reset is seen by later onSave calls.
     */
    @Volatile
    private var isSaving = false
    private var removeMemberPhotoJob: Job? = null

    /**
     * runBlocking holds the calling thread until every load finishes. Each async is awaited right
     * after it starts, so the loads run one after another, and the team is fetched first because
     * loadSport needs it.
     */
    fun getData(getDataParam: GetDataParam): CreateEditMemberData = runBlocking {
        val forceRefresh = getDataParam.forceRefresh
        val teamId = getDataParam.teamId
        val roleId = getDataParam.roleId
        val selectedMemberId = getDataParam.selectedMemberId
        val team = async { getTeam(teamId, forceRefresh) }.await()
        // The cast on the role fails at runtime if loadRole yields null or a value of another
        // type.
        CreateEditMemberData(
            team = team,
            members = async { loadMembers(memberRepo, forceRefresh) }.await(),
            role =  async { loadRole(roleProvider, roleId, true) }.await() as Role,
            sport = async { loadSport(snapiRepository, team, forceRefresh) }.await(),
            emails = async { getEmails(getDataParam) }.await(),
            phones = async { loadPhoneNumbers(memberRepo, selectedMemberId, forceRefresh) }.await(),
            contacts = async { loadContacts(memberRepo, selectedMemberId, forceRefresh) }.await(),
            customFields = async { loadTeamCustomFields(teamRepo, forceRefresh) }.await(),
            memberCustomData = async { loadMemberCustomData(memberRepo, selectedMemberId, forceRefresh) }.await(),
            leagueCustomData = async { loadLeagueCustomData(memberRepo, selectedMemberId, forceRefresh) }.await()
        )
    }

    /**
     * first throws NoSuchElementException when the response holds no team with this id, and
     * getData passes that exception to its caller.
     */
    internal suspend fun getTeam(teamId: String, forceRefresh: Boolean): Team = withContext(Dispatchers.IO) {
        val response = userRepo.team(teamId, forceRefresh)
        return@withContext response.teams.first { team -> team.id == teamId }
    }

    internal suspend fun getEmails(getDataParam: GetDataParam): List<EmailAddress> = withContext(Dispatchers.IO) {
        val memberId = getDataParam.selectedMemberId ?: return@withContext listOf<EmailAddress>()
        val forceRefresh = getDataParam.forceRefresh

        // The first fetch may come from the cache when forceRefresh is false.
        var emailAddresses = memberRepo.contactEmailAddressesForMember(memberId, forceRefresh).emailAddresses

        // A cached address with an open invitation is reloaded from the server
        if (!forceRefresh &&
            emailAddresses.find { it.isInvitable && !it.isAccepted } != null) {
            // Example: with forceRefresh false and a cached list holding one address that is
            // invitable but not accepted, the list is fetched a second time with a forced refresh.
            // With forceRefresh true there is only one fetch.
            emailAddresses = memberRepo.contactEmailAddressesForMember(memberId, true).emailAddresses
        }

        return@withContext emailAddresses ?: emptyList()
    }

    /**
     * A call made while another save is running returns at once, and its onComplete is never
     * called.
     */
    fun onSave(param: SaveMemberParam, onComplete: (Result<Member>) -> Unit) {
        synchronized(this) {
            if (isSaving) return
            isSaving = true
        }

        // GlobalScope.launch with no context runs on Dispatchers.Default, so onComplete is called
        // off the main thread.
        GlobalScope.launch {
            // Any exception from the steps below, including getOrThrow and first() in the helpers,
            // ends the save and is reported as Result.failure. Steps that ran before the failure
            // stay applied.
            runCatching {
                val savedMember = createOrUpdateMember(param.member)
                // The edit case is decided from the id passed in, not from the saved member's id.
                val editingMember = param.member.id.isNotEmpty()
                if (editingMember) {
                    for (compositeContact in param.contacts) {
                        // When this returns null, the contact's changed addresses are skipped, but
                        // its deletions below still run.
                        val contact = createOrUpdateContact(savedMember, compositeContact.contact)
                        if (contact != null) {
                            createOrUpdateContactEmailAddresses(contact, compositeContact.changedEmailAddresses)
                            createOrUpdateContactPhoneNumbers(contact, compositeContact.changedPhoneNumbers)
                        }
                        deleteEmailAddresses(compositeContact.deletedEmailAddresses.toTypedArray())
                        deletePhoneNumbers(compositeContact.deletedPhoneNumbers.toTypedArray())
                    }
                    deleteContacts(param.deletedContacts.toTypedArray())

                } else {
                    // For a new member, only the first composite contact's changed emails and
                    // phones are written, and they are attached to the member, not to a contact.
                    // Deletions are ignored.
                    val contact = param.contacts.firstOrNull()
                    if (contact != null) {
                        createOrUpdateMemberEmailAddresses(savedMember, contact.changedEmailAddresses.toTypedArray())
                        createOrUpdateMemberPhoneNumbers(savedMember, contact.changedPhoneNumbers.toTypedArray())
                    }
                }
                createOrUpdateCustomData(savedMember, param.customData.toTypedArray())
                createOrUpdateLeagueCustomData(savedMember, param.leagueCustomData.toTypedArray())

                if (param.invite) {
                    inviteMembers(savedMember)
                }
                onComplete(Result.success(savedMember))
            }.onFailure {
                onComplete(Result.failure(it))
            }
            isSaving = false
        }
    }

    fun removePhoto(memberId: String, onPhotoRemoved: (Boolean) -> Unit) {
        removeMemberPhotoJob = GlobalScope.launch {
            // Any exception from the repository becomes false. Cancelling the job stops the
            // callback from running.
            val removed = runCatching { memberRepo.removeMemberPhoto(memberId) }.isSuccess
            onPhotoRemoved(removed)
        }
    }

    fun cancelJobs() {
        // Only the most recent photo-removal job is held. Saves are not tracked here and keep
        // running.
        removeMemberPhotoJob?.cancel()
    }

    /**
     * A contact with an empty id is created under the saved member. An editable contact is updated
     * and replaced by the first contact in the response. A non-editable one is returned unchanged,
     * so its addresses and numbers are still written.
     */
    private suspend fun createOrUpdateContact(member: Member, contact: Contact): Contact? {
        return if (contact.id.isEmpty()) {
            memberRepo.createContact(contact.copy(memberId = member.id)).getOrThrow()
        } else {
            if (contact.isEditable) {
                val editableResponse = memberRepo.updateContact(contact)
                editableResponse.contacts.firstOrNull()
            } else {
                contact
            }
        }
    }

    private suspend fun createOrUpdateContactEmailAddresses(contact: Contact, emailAddresses: List<EmailAddress>) {
        for (emailAddress in emailAddresses) {
            // The contact id is stamped on every address so that new addresses belonging to a
            // just-created contact point at it.
            val updatedEmailAddress = emailAddress.copy(contactId = contact.id)
            if (emailAddress.id.isNotEmpty()) {
                memberRepo.updateContactEmailAddress(updatedEmailAddress)
            } else {
                memberRepo.createContactEmailAddress(updatedEmailAddress)
            }
        }
    }
    private suspend fun createOrUpdateContactPhoneNumbers(contact: Contact, phoneNumbers: List<PhoneNumber>) {
        for (phoneNumber in phoneNumbers) {
            val updatedPhoneNumber = phoneNumber.copy(contactId = contact.id)
            if (phoneNumber.id.isNotEmpty()) {
                memberRepo.updateContactPhoneNumber(updatedPhoneNumber)
            } else {
                memberRepo.createContactPhoneNumber(updatedPhoneNumber)
            }
        }
    }

    /**
     * Uses the first member in the create or update response, and throws if that list is empty.
     */
    private suspend fun createOrUpdateMember(member: Member): Member =
        if (member.id.isEmpty()) {
            memberRepo.createMember(member).members.first()
        } else {
            memberRepo.updateMember(member).members.first()
        }

    private suspend fun createOrUpdateMemberEmailAddresses(member: Member, emails: Array<EmailAddress>) {
        for (email in emails) {
            val updatedEmailAddress = email.copy(memberId = member.id)
            if (email.id.isEmpty())
                memberRepo.createMemberEmailAddress(updatedEmailAddress)
            else
                memberRepo.updateMemberEmailAddress(updatedEmailAddress)
        }
    }

    private suspend fun createOrUpdateMemberPhoneNumbers(member: Member, phones: Array<PhoneNumber>) {
        for (phone in phones) {
            val updatedPhoneNumber = phone.copy(memberId = member.id)
            if (phone.id.isEmpty())
                memberRepo.createMemberPhoneNumber(updatedPhoneNumber)
            else
                memberRepo.updateMemberPhoneNumber(updatedPhoneNumber)
        }
    }

    // Only data the member already has on the server is updated with the matching field's value
    private suspend fun createOrUpdateCustomData(member: Member, customData: Array<CustomDatum>) {
        // The member's data is re-fetched with a forced refresh. Example: the server holds values
        // for fields A and B and the param holds B and C. Only B is updated, with the param's
        // value, and C is never created.
        val memberCustomData = memberRepo.memberCustomData(member.id, true).data
        for (datum in memberCustomData) {
            customData.find { it.customFieldId == datum.customFieldId }?.let {
                memberRepo.updateMemberCustomData(
                    datum.copy(value = it.value)
                )
            }
        }
    }

    private suspend fun createOrUpdateLeagueCustomData(member: Member, leagueCustomData: Array<LeagueCustomDatum>) {
        for (datum in leagueCustomData) {
            // League data is created or updated by its own id, unlike the custom data above.
            val updatedDatum = datum.copy(memberId = member.id)
            if (datum.id.isEmpty())
                memberRepo.createLeagueCustomData(updatedDatum)
            else
                memberRepo.updateLeagueCustomData(updatedDatum)
        }
    }

    private suspend fun deleteEmailAddresses(emails: Array<EmailAddress>) {
        for (email in emails) {
            memberRepo.deleteContactEmailAddress(email)
        }
    }

    private suspend fun deletePhoneNumbers(phoneNumbers: Array<PhoneNumber>) {
        for (number in phoneNumbers) {
            memberRepo.deleteContactPhoneNumber(number)
        }
    }

    private suspend fun deleteContacts(contacts: Array<Contact>) {
        for (contact in contacts) {
            memberRepo.deleteContact(contact)
        }
    }

    /**
     * Re-reads the member's addresses from the server so that ids created during this save are
     * included.
     */
    private suspend fun inviteMembers(member: Member) {
        val emails = memberRepo.contactEmailAddressesForMember(member.id, true).emailAddresses
        // Example: invitable addresses with ids e1 and e2 give the string e1,e2. Addresses that
        // are not invitable are left out.
        val inviteEmails = emails.filter { it.isInvitable }.joinToString(",") { it.id }
        // The contact id comes from the first address whether or not it is invitable. With no
        // addresses, first() throws and the save reports a failure.
        val contactId = emails.first().contactId
        val roleToInviteAs = this.role?.parentId
        memberRepo.inviteContact(contactId, inviteEmails, roleToInviteAs)
    }

}
