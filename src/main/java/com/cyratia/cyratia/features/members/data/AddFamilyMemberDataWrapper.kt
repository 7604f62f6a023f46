/*
 * Adds a family member by creating a contact from a template, attaching an email address to it and
 * sending an invite. It then refreshes the member's contacts, email addresses and phone numbers
 * before reporting back on the main thread. All of this runs in one launched coroutine whose Job
 * is kept so cancelJobs can stop it. The steps run one after another because each uses the id
 * returned by the step before it, and any exception along the chain leads to onFailure.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.templatefactory.ContactTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddFamilyMemberDataWrapper(val appSession: AppSession) {

    /**
     * Only the latest launch is held, so a second addFamilyMember call overwrites it and
     * cancelJobs then cancels only that newest job.
     */
    private var addFamilyMemberJob: Job? = null

    /**
     * The repository is looked up from the session chain on first use and reused after that.
     */
    private val memberRepo: MemberRepository by lazy {
        appSession.userSession().teamSession().memberRepository
    }

    fun addFamilyMember(
        contact: Contact,
        emailAddress: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        addFamilyMemberJob = GlobalScope.launch {
            runCatching {
                val newContact = memberRepo.createContact(
                    ContactTemplateFactory.getCreateUpdateContactTemplate(contact)
                )
                // The builder starts from an empty Item, so only contactId and email are set here.
                val contactEmailAddress = EmailAddress.Builder(EmailAddress.fromItem(Item()))
                    .contactId(newContact.id)
                    .email(emailAddress)
                    .build()

                val createdEmailAddress = memberRepo.createContactEmailAddress(contactEmailAddress)
                // The invite uses the ids returned by the two create calls, not the ids of the
                // input contact.
                memberRepo.inviteContact(newContact.id, createdEmailAddress.id, null)

                // Refresh the member's contacts, email addresses and phone numbers in parallel
                awaitAll(
                    async { memberRepo.contactsForMemberResource(contact.memberId).forceRefresh() },
                    async { memberRepo.contactEmailAddressesForMemberResource(contact.memberId).firstSuccessOrNullData(true) },
                    async { memberRepo.contactPhoneNumbersForMemberResource(contact.memberId).firstSuccessOrNullData(true) }
                )

                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }.onFailure {
                // runCatching also catches the CancellationException from cancelJobs, but
                // withContext does not run its block once the job is cancelled, so cancelling skips onFailure.
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
        }
    }

    /**
     * If no job has been started yet, the safe call does nothing.
     */
    fun cancelJobs() {
        addFamilyMemberJob?.cancel()
    }
}
