/*
 * Backs a screen for creating or editing one team member: initialize reads the team, role and
 * optional member ids, then loadData fetches team, sport, roster, custom field, contact, email and
 * phone data in parallel and folds it into a single MemberCreateEditState in screenStateLiveData.
 * saveMember writes the member first, then contacts, custom data, photo and invitation, each step
 * using the saved member's id. The nested save helpers share one pattern: read what the server
 * holds, delete what the edited list no longer contains, then update or create the rest
 * concurrently and await them all. Errors in saving go to exceptionHandler; errors in loading are
 * caught inside loadData.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.shared.network.factory.BaseUrlFactory
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.internal.Command
import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter
import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.base.compose.model.EmailInfo
import com.cyratia.cyratia.base.compose.model.MemberInfo
import com.cyratia.cyratia.base.compose.model.PhoneInfo
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.managers.UploadManager
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum
import com.cyratia.cyratia.core.models.snapi.PhoneNumber
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.members.state.MemberCreateEditState
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.ui.model.Gender
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import org.joda.time.DateTimeZone

/**
 * initialize must run before saveMember or loadData, because teamId and roleId are lateinit and
 * reading them earlier throws.
 */
@HiltViewModel
class MemberCreateEditViewModel @Inject constructor(
    internal val appSession: AppSession,
    private val contentResolver: ContentResolver,
    private val uploadManager: UploadManager
) : ViewModel(), ArgumentInitializer {

    /**
     * Clears both flags and sets the error, which the screen shows, but leaves isSaved untouched.
     * postValue lets it run from whichever thread the failure happened on.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Lumberjack().log("Error saving member.", throwable, MemberCreateEditViewModel::class.simpleName)
        screenStateLiveData.postValue(screenStateLiveData.value?.copy(loading = false, saving = false, error = throwable))
    }

    /**
     * Starts with loading set, so the screen shows progress until loadData's first result or
     * failure replaces the state.
     */
    val screenStateLiveData = MutableLiveData(
        MemberCreateEditState(loading = true))

    /**
     * Set once in initialize; screen code can read it but never write it.
     */
    lateinit var teamId: String
        private set
    lateinit var roleId: String
        private set
    /**
     * Null means the screen creates a new member; it is taken only from the arguments.
     */
    var memberId: String? = null
        private set
    /**
     * Set after the first successful create, so a second save from the same screen updates that
     * member instead of creating another one.
     */
    private var createdMemberId: String? = null

    /**
     * team_id and role_id are hard casts, so a missing or non-String value throws here;
     * selected_member_id is a soft cast, and any non-String value becomes null and the screen
     * treats the member as new.
     */
    override fun initialize(args: Map<String, Any?>) {
        teamId = args["team_id"] as String
        roleId = args["role_id"] as String
        memberId = args["selected_member_id"] as? String
        loadData()
    }

    /**
     * Caller passes the whole edited form; only firstName is required, and every other field has
     * an empty, false or unspecified default.
     */
    fun saveMember(
        invite: Boolean = false,
        firstName: String,
        lastName: String? = null,
        birthday: Long? = null,
        gender: Gender = Gender.Unspecified,
        jerseyNumber: String? = null,
        position: String? = null,
        photoUri: Uri? = null,
        deletePhoto: Boolean = false,
        managerAccess: Boolean = false,
        nonPlayer: Boolean = false,
        customFieldInfos: List<CustomFieldInfo> = listOf(),
        contactInfos: List<ContactInfo> = listOf(),
    ) {
        // Set synchronously on the calling thread before the coroutine starts, so the screen
        // switches to its saving state immediately.
        screenStateLiveData.value = screenStateLiveData.value?.copy(saving = true)
        viewModelScope.launch(exceptionHandler) {
            val memberBody = MemberTemplateFactory.getCreateUpdateMemberTemplate(
                teamId = teamId,
                firstName = firstName,
                lastName = lastName,
                birthday = birthday,
                gender = gender.value,
                jerseyNumber = jerseyNumber,
                position = position,
                managerAccess = managerAccess,
                nonPlayer = nonPlayer,
            )
            // Picks update when memberId or createdMemberId exists, otherwise creates; for
            // example, a first save with both null creates member "m1" and stores it, and a retry
            // then updates "m1".
            val savedMember = (memberId ?: createdMemberId)?.let { memberRepo.updateMember(it, memberBody) }
                ?: memberRepo.createMember(memberBody, RosterAddModeSelected.RosterAddMode.ADD_ROSTER_PROFILE).also { createdMemberId = it.id }
            // A new member gets only the first ContactInfo's emails and phones attached to the
            // member itself; an existing member goes through the full contact sync with deletions.
            if (isNewMember()) {
                contactInfos.firstOrNull()?.let { contactInfo ->
                    saveMemberEmails(savedMember.id, contactInfo)
                    saveMemberPhones(savedMember.id, contactInfo)
                }
            } else {
                saveContacts(savedMember.id, contactInfos)
            }
            // Custom data is saved after the member exists and does not need the saved member's
            // id.
            saveCustomData(customFieldInfos)
            // deletePhoto wins over photoUri, so a form that both removes and picks a photo ends
            // with no photo.
            if (deletePhoto) {
                deleteMemberPhoto(savedMember.id)
            } else if (photoUri != null) {
                saveMemberPhoto(savedMember.id, photoUri)
            }
            if (invite) {
                inviteMember(savedMember.id)
            }
            // Reached only when every step above succeeded; a throw skips it and leaves saved
            // unchanged while the handler clears saving.
            screenStateLiveData.value = screenStateLiveData.value?.copy(saving = false, saved = true)
        }
    }

    /**
     * Resets the flags and error so the screen can leave its error state; saved and the loaded
     * data stay as they are.
     */
    fun clearSaveError() {
        screenStateLiveData.value = screenStateLiveData.value?.copy(
            loading = false,
            saving = false,
            error = null
        )
    }

    private fun loadData() {
        screenStateLiveData.value = screenStateLiveData.value?.copy(loading = true)
        viewModelScope.launch(exceptionHandler) {
            // Loading failures are logged and set on the screen state here, so the exception
            // handler is never reached.
            runCatching {
                // Team data is awaited before the rest because the sport request needs its
                // sportId.
                val teamData = teamRepo.teamResource.firstSuccessData()

                // Each async starts at once, so the remaining requests run concurrently, and any
                // failure surfaces at its await inside runCatching.
                val roleDeferred = async { loadRole() }
                val sportDeferred = async { snapiRepo.sportResource(teamData.sportId).firstSuccessData() }
                val membersDeferred = async { memberRepo.membersResource.firstSuccessData() }
                val teamFieldsDeferred = async { teamRepo.teamCustomFieldsResource.firstSuccessData() }
                val teamLeagueFieldsDeferred = async { teamRepo.leagueCustomFieldsResource.firstSuccessData() }
                // Without a memberId there is no member data to fetch, so these requests return
                // null at once and are read as empty lists below.
                val teamDataAdaptersDeferred = async { memberRepo.memberCustomDataResource(memberId ?: return@async null).firstSuccessData() }
                val teamLeagueDataAdaptersDeferred = async { memberRepo.leagueCustomDataResource(memberId ?: return@async null).firstSuccessData() }
                val contactsDeferred = async { memberRepo.contactsForMemberResource(memberId ?: return@async null).firstSuccessData() }
                val emailsDeferred = async { memberRepo.contactEmailAddressesForMemberResource(memberId ?: return@async null).firstSuccessData() }
                val phonesDeferred = async { memberRepo.contactPhoneNumbersForMemberResource(memberId ?: return@async null).firstSuccessData() }

                val role = roleDeferred.await()
                val sport = sportDeferred.await()
                // member stays null when no roster entry matches memberId, and every member field
                // in MemberInfo below then falls back to its default.
                val member = membersDeferred.await().find { it.id == memberId }
                // Team fields come before league fields, and that order carries through to
                // customFieldInfos.
                val allCustomFields = teamFieldsDeferred.await() + teamLeagueFieldsDeferred.await()
                val teamDataAdapters = teamDataAdaptersDeferred.await() ?: listOf()
                val allCustomDataAdapters = teamDataAdapters + (teamLeagueDataAdaptersDeferred.await() ?: listOf())
                val contacts = contactsDeferred.await() ?: listOf()
                val emails = emailsDeferred.await() ?: listOf()
                val phones = phonesDeferred.await() ?: listOf()

                // A field with no matching data adapter is dropped; if several adapters share a
                // fieldId, the first one is used.
                val customFieldInfos = allCustomFields.mapNotNull { customField ->
                    allCustomDataAdapters.firstOrNull { it.fieldId == customField.id }?.let { dataAdapter ->
                        CustomFieldInfo(customField, dataAdapter, dataAdapter.isEditable(role))
                    }
                }

                // sortedBy puts false before true, so owner contacts come first while the others
                // keep their order; for example, [B, A(owner), C] becomes [A, B, C].
                val contactInfos = contacts
                    .sortedBy { !it.isOwner }
                    .map { contact ->
                ContactInfo(
                    contactId = contact.id,
                    showName = contact.showName,
                    firstName = contact.firstName,
                    lastName = contact.lastName,
                    isOwner = contact.isOwner,
                    maxEmails = contact.emailLimit,
                    emails = emails
                        .filter { it.contactId == contact.id }
                        .map {
                            // inviteToJoin is true only when the member is activated, the address
                            // is not accepted yet and it is invitable.
                            EmailInfo(
                                emailId = it.id,
                                emailAddress = it.email,
                                label = it.label,
                                accepted = it.isAccepted,
                                invitable = it.isInvitable,
                                inviteToJoin = member?.isActivated == true && !it.isAccepted && it.isInvitable,
                                receiveEmails = it.receivesTeamEmails,
                                `private` = it.isHidden
                            )
                        },
                    phones = phones
                        .filter { it.contactId == contact.id }
                        .map {
                            // Only the id and number are copied into PhoneInfo here.
                            PhoneInfo(
                                phoneId = it.id,
                                phoneNumber = it.phoneNumber,
                            )
                        },
                    address = contact.addressStreet1,
                    city = contact.addressCity,
                    state = contact.addressState,
                    zip = contact.addressZip,
                    isEditable = contact.isEditable,
                    isDeletable = contact.isDeletable,
                )
            }

                // withZoneRetainFields keeps the birthday's calendar fields and reads them as UTC,
                // so a local midnight on a date becomes that date's UTC midnight in millis.
                screenStateLiveData.value = screenStateLiveData.value?.copy(
                    loading = false,
                    error = null,
                    isNewMember = isNewMember(),
                    isNonSportGroup = sport.isNonSportGroup,
                    isUSTeam = teamData.isFromUS(),
                    isOwnerRole = role.isOwner,
                    isManagerOrOwnerRole = role.isManagerOrOwner,
                    memberInfo = MemberInfo(
                        isActivated = member?.isActivated ?: false,
                        firstName = member?.firstName ?: "",
                        lastName = member?.lastName ?: "",
                        birthday = member?.birthdayDateTime()?.withZoneRetainFields(DateTimeZone.UTC)?.millis,
                        gender = if (member?.isMale == true) Gender.Male else if (member?.isFemale == true) Gender.Female else Gender.Unspecified,
                        jerseyNumber = member?.jerseyNumber ?: "",
                        position = member?.position ?: "",
                        photoUrl = member?.getPhotoLink(480, 300),
                        managerAccess = member?.isOwner == true || member?.isManager == true,
                        nonPlayer = member?.isNonPlayer ?: false,
                        hideAddress = member?.hideAddress ?: false,
                        hideAge = member?.hideAge ?: false,
                    ),
                    customFieldInfos = customFieldInfos,
                    contactInfos = contactInfos
                )
            }.onFailure {
                // The error is logged and set on the screen state.
                Lumberjack().log("Error loading data.", it, MemberCreateEditViewModel::class.simpleName)
                // Only loading and error change, so data from an earlier successful load stays in
                // the state.
                screenStateLiveData.value = screenStateLiveData.value?.copy(loading = false, error = it)
            }
        }
    }

    /**
     * Returns the first result unless some address is invitable but not accepted; in that case it
     * returns the forced refresh's result, so acceptance is read from a fresh fetch.
     */
    internal suspend fun emails(memberId: String): List<EmailAddress> = withContext(Dispatchers.Default) {
        val emails = memberRepo.contactEmailAddressesForMemberResource(memberId).firstSuccessData()
        if (emails.any { it.isInvitable && !it.isAccepted }) {
            // an invitable address is not accepted yet: fetch the addresses again
            memberRepo.contactEmailAddressesForMemberResource(memberId).firstSuccessData(forceRefresh = true)
        } else emails
    }

    /**
     * Each field is saved in its own coroutine, and the league or team saver is chosen by the
     * datum's type; awaitAll rethrows the first failure, which cancels the rest within
     * withContext.
     */
    private suspend fun saveCustomData(
        customFieldInfos: List<CustomFieldInfo>
    ): List<Unit> = withContext(Dispatchers.Default) {
        customFieldInfos.map { customFieldInfo ->
            async { if (customFieldInfo.customDatum is LeagueCustomDatum) saveLeagueCustomDatum(customFieldInfo) else saveCustomDatum(customFieldInfo) }
        }.awaitAll()
    }

    /**
     * The memberId is passed as the builder's role id, and no notification is shown for this
     * upload.
     */
    internal suspend fun saveMemberPhoto(memberId: String, photoUri: Uri) {
        val uploadBuilder = UploadManager.Builder()
            .addCommand(Command(BaseUrlFactory.local("https://api.example/v3/members/upload_member_photo")))
            .addRoleId(memberId)
            .addUri(contentResolver, photoUri)
            .showNotification(false)

        // uploadBlocking blocks its thread, so it runs on the IO dispatcher and the coroutine
        // resumes once the upload ends.
        withContext(Dispatchers.IO) {
            uploadManager.uploadBlocking(CJCollection::class.java, uploadBuilder)
        }
    }

    internal suspend fun deleteMemberPhoto(memberId: String) {
        memberRepo.removeMemberPhoto(memberId = memberId)
    }

    /**
     * Used only for a new member: it creates or updates addresses but never deletes, since there
     * is nothing on the server to remove yet.
     */
    internal suspend fun saveMemberEmails(memberId: String, contactInfo: ContactInfo)
            = withContext(Dispatchers.Default) {
        val preEmails = emails(memberId)
        // Blank entries are skipped, so an empty form row creates no address.
        val emailInfos = contactInfo.emails.filter { it.emailAddress.isNotBlank() }
        // updateEmail matches each entry to a server address by emailId, falling back to a new
        // EmailAddress; the lookup runs sequentially and only the saves run concurrently.
        emailInfos.map { emailInfo ->
            val preEmail = preEmails.updateEmail(memberId, contactInfo.contactId, emailInfo)
            async {
                saveMemberEmailAddress(emailInfo, preEmail)
            }
        }.awaitAll()
    }

    internal suspend fun saveMemberPhones(memberId: String, contactInfo: ContactInfo)
            = withContext(Dispatchers.Default) {
        // Unlike the email path, the cached phone list is used without any forced refresh.
        val prePhones = memberRepo.contactPhoneNumbersForMemberResource(memberId).firstSuccessData()
        val phoneInfos = contactInfo.phones.filter { it.phoneNumber.isNotBlank() }
        phoneInfos.map { phoneInfo ->
            val prePhone = prePhones.updatePhone(memberId, contactInfo.contactId, phoneInfo)
            async {
                saveMemberPhone(phoneInfo, prePhone)
            }
        }.awaitAll()
    }

    /**
     * Deletions are awaited before any update starts, so removals are finished before the
     * remaining contacts are written.
     */
    internal suspend fun saveContacts(memberId: String, contactInfos: List<ContactInfo>)
            = withContext(Dispatchers.Default) {
        // delete contacts first
        val preContacts = memberRepo.contactsForMemberResource(memberId).firstSuccessData()
        // For example, server contacts [c1, c2] and edited infos with ids [c1, null] delete c2,
        // update c1 and create a new contact.
        preContacts.deletedContactIds(contactInfos).map { deletedContactId ->
            async { memberRepo.deleteContact(deletedContactId) }
        }.awaitAll()
        // update/create the remaining contacts
        contactInfos.map { contactInfo ->
            val preContact = preContacts.updateContact(memberId, contactInfo)
            async {
                // A null contactId means the contact is new.
                // The copy carries the id returned by the server, so a newly created contact's
                // emails and phones attach to it. They are saved only after the contact itself.
                saveContactInfo(contactInfo, preContact, memberId).also { savedContactInfo ->
                    saveContactEmails(memberId, savedContactInfo)
                    saveContactPhones(memberId, savedContactInfo)
                }
            }
        }.awaitAll()
    }

    /**
     * Syncs one contact's emails: deletions apply only to addresses already on that contact, and
     * then the edited list is updated or created.
     */
    internal suspend fun saveContactEmails(memberId: String, contactInfo: ContactInfo)
            = withContext(Dispatchers.Default) {
        val preEmails = emails(memberId)
        // delete emails first
        preEmails.filter { it.contactId == contactInfo.contactId }.deletedEmailIds(contactInfo.emails.filter { it.emailAddress.isNotBlank() }).map { deletedEmailId ->
            async { memberRepo.deleteContactEmailAddress(deletedEmailId) }
        }.awaitAll()
        // update/create the remaining emails
        contactInfo.emails.filter { it.emailAddress.isNotBlank() }.map { emailInfo ->
            val preEmail = preEmails.updateEmail(memberId, contactInfo.contactId, emailInfo)
            async {
                saveContactEmailAddress(emailInfo, preEmail)
            }
        }.awaitAll()
    }

    /**
     * Same delete-then-save sync as the email path, applied to phone numbers and scoped to this
     * contact.
     */
    internal suspend fun saveContactPhones(memberId: String, contactInfo: ContactInfo)
            = withContext(Dispatchers.Default) {
        val prePhones = memberRepo.contactPhoneNumbersForMemberResource(memberId).firstSuccessData()
        // delete phones first
        prePhones.filter { it.contactId == contactInfo.contactId }.deletedPhoneIds(contactInfo.phones.filter { it.phoneNumber.isNotBlank() }).map { deletedPhoneId ->
            async { memberRepo.deleteContactPhoneNumber(deletedPhoneId) }
        }.awaitAll()
        // update/create the remaining phones
        contactInfo.phones.filter { it.phoneNumber.isNotBlank() }.map { phoneInfo ->
            val prePhone = prePhones.updatePhone(memberId, contactInfo.contactId, phoneInfo)
            async {
                saveContactPhoneNumber(phoneInfo, prePhone)
            }
        }.awaitAll()
    }

    /**
     * Only the first address's contactId is used, and all invitable address ids go in one call;
     * for example, invitable ids e1 and e3 become "e1,e3".
     */
    internal suspend fun inviteMember(memberId: String) {
        withContext(Dispatchers.Default) {
            val emails = memberRepo.contactEmailAddressesForMemberResource(memberId).firstSuccessData()
            if(emails.isNotEmpty()) {
                memberRepo.inviteContact(
                    contactId = emails.first().contactId,
                    emailIds = emails.filter { it.isInvitable }.joinToString(",") { it.id },
                    notifyMemberId = memberId)
            }
        }
    }

    /**
     * Repositories are read through getters on each access, so every call uses the session's
     * current team session.
     */
    internal val snapiRepo: SnapiRepository
        get() = appSession.snapiRepository

    internal val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    internal val memberRepo: MemberRepository
        get() = appSession.userSession().teamSession().memberRepository

    /**
     * An existing contact is copied with the form's values; otherwise a new Contact is built from
     * the form with this teamId and memberId, taking an empty id when contactId is null and fixed
     * values for the remaining positional fields.
     */
    private fun List<Contact>.updateContact(memberId: String, contactInfo: ContactInfo)
            = find { it.id == contactInfo.contactId }
        ?.copy(
            firstName = contactInfo.firstName,
            lastName = contactInfo.lastName,
            addressCity = contactInfo.city,
            addressStreet1 = contactInfo.address,
            addressZip = contactInfo.zip,
            addressState = contactInfo.state,
            showName = contactInfo.showName,
            emailLimit = contactInfo.maxEmails,
            isDeletable = contactInfo.isDeletable,
            isEditable = contactInfo.isEditable,
            isOwner = contactInfo.isOwner
        )
        ?: Contact(
            contactInfo.contactId ?: "",
            contactInfo.firstName,
            contactInfo.lastName,
            teamId,
            memberId,
            "",
            -1,
            contactInfo.city,
            contactInfo.address,
            "",
            contactInfo.zip,
            contactInfo.state,
            "",
            "",
            "",
            contactInfo.showName,
            contactInfo.maxEmails,
            false,
            false,
            contactInfo.isDeletable,
            true,
            true,
            contactInfo.isEditable,
            true,
            false,
            true,
            false,
            contactInfo.isOwner
        )

    /**
     * A match keeps the server address and overlays the form's values, keeping the old contactId
     * when none is given; a new address takes an empty id when emailId is null and carries the
     * form's inviteToJoin, accepted and invitable flags.
     */
    private fun List<EmailAddress>.updateEmail(
        memberId: String,
        contactId: String?,
        emailInfo: EmailInfo
    ) = find { it.id == emailInfo.emailId }
        ?.let { emailAddress ->
            emailAddress.copy(
                isHidden = emailInfo.`private`,
                receivesTeamEmails = emailInfo.receiveEmails,
                label = emailInfo.label,
                email = emailInfo.emailAddress,
                memberId = memberId,
                contactId = contactId ?: emailAddress.contactId
            )
        }
        ?: EmailAddress(
            emailInfo.emailId ?: "",
            emailInfo.`private`,
            emailInfo.receiveEmails,
            emailInfo.label,
            emailInfo.emailAddress,
            memberId,
            "",
            emailInfo.inviteToJoin,
            contactId ?: "",
            emailInfo.accepted,
            emailInfo.invitable
        )

    /**
     * Same match-or-create rule as updateEmail; a matched number keeps its contactId when none is
     * given, and a new one gets an empty id when phoneId is null.
     */
    private fun List<PhoneNumber>.updatePhone(
        memberId: String,
        contactId: String?,
        phoneInfo: PhoneInfo
        ) = find { it.id == phoneInfo.phoneId }
        ?.let { phoneNumber ->
            phoneNumber.copy(
                memberId = memberId,
                contactId = contactId ?: phoneNumber.contactId,
                isHidden = phoneInfo.`private`,
                phoneNumber = phoneInfo.phoneNumber,
                label = phoneInfo.label
            )
        }
        ?: PhoneNumber(
            phoneInfo.phoneId ?: "",
            memberId,
            contactId ?: "",
            "",
            true,
            phoneInfo.`private`,
            "",
            false,
            phoneInfo.phoneNumber,
            phoneInfo.label
        )

    /**
     * Returns the server ids missing from the edited list; entries with a null id never match, so
     * new contacts never cause a deletion. For example, [c1, c2, c3] against [c1, null, c3] gives
     * [c2].
     */
    private fun List<Contact>.deletedContactIds(contactInfos: List<ContactInfo>)
            = map { it.id }.filter { contactId -> contactInfos.none { it.contactId == contactId }}

    private fun List<EmailAddress>.deletedEmailIds(emailInfos: List<EmailInfo>)
            = map { it.id }.filter { emailId -> emailInfos.none { it.emailId == emailId }}

    private fun List<PhoneNumber>.deletedPhoneIds(phoneInfos: List<PhoneInfo>)
            = map { it.id }.filter { phoneId -> phoneInfos.none { it.phoneId == phoneId }}

    /**
     * Depends only on the memberId from the arguments; createdMemberId does not change it.
     */
    private fun isNewMember() = memberId == null

    /**
     * League data is editable by a commissioner, or, when the datum allows team edits, by a
     * manager or owner or by a role whose parentId equals memberId; other data needs only the
     * manager, owner or parent condition.
     */
    private fun CustomDatumAdapter.isEditable(role: TeamRole): Boolean {
        if (this is LeagueCustomDatum) {
            return role.isCommissioner
                    || (isTeamEditable && (role.isManagerOrOwner || memberId == role.parentId))
        }
        return role.isManagerOrOwner || memberId == role.parentId
    }
}
