/*
 * Imports device contacts as team members. For each contact it creates a member, then concurrently
 * sends an optional invite and creates one phone record per phone number and one email record per
 * email address, all on the IO scheduler. Each contact becomes a stream of ImportRosterResult that
 * starts with an in-progress value, and any error is turned into a result that carries the
 * throwable. get zips these streams by position, so it emits a list only once every contact has
 * produced its next result.
 */
package com.cyratia.cyratia.core.data.task

import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.api.client.MembersClient
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.results.ImportRosterResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ImportDeviceContactsTask(
        private val membersClient: MembersClient,
        private val teamId: String,
        private val notifyAsMemberId: String,
        private val deviceContacts: List<DeviceContact>,
        private val inviteToJoin: Boolean,
        private val isManager: Boolean) {

    fun get(): Observable<List<ImportRosterResult>> {
        // Each contact's stream subscribes on IO, so member creation for all contacts runs in
        // parallel.
        val contactObservables = deviceContacts.map { deviceContact ->
            constructObservable(deviceContact).subscribeOn(Schedulers.io())
        }

        // Zip completes as soon as the shortest contact stream completes, so later results from
        // longer streams are not emitted.
        return Observable.zip(contactObservables) { contactArray ->
            val contactsList = mutableListOf<ImportRosterResult>()
            for (contact in contactArray) {
                // The zipper receives an untyped array; the cast holds because every source emits
                // ImportRosterResult.
                contactsList.add(contact as ImportRosterResult)
            }
            contactsList.toList()
        }
    }

    private fun constructObservable (deviceContact : DeviceContact): Observable<ImportRosterResult> {
        val memberTemplate = toMemberTemplate(deviceContact)

        return membersClient.rxCreateMember(RosterAddModeSelected.RosterAddMode.IMPORT_FROM_PHONE_CONTACTS.value,
                memberTemplate.toRequestBody())
                .toObservable()
                .flatMap {
                    // The id is taken from the first returned item; a missing response, body,
                    // collection or id gives null, and an empty items list throws, which
                    // onErrorReturn catches.
                    val memberId = it.response()?.body()?.collection?.items?.get(0)?.get("id")

                    if (memberId == null) {
                        Observable.just(ImportRosterResult(
                                isSuccess = false))
                    } else {
                        // Merge passes on every response from the invite, phone and email
                        // requests. A contact with no invite, phones or emails therefore emits
                        // nothing after its in-progress result.
                        Observable.merge(
                                if (inviteToJoin) membersClient.rxInvite(
                                        teamId,
                                        memberId,
                                        notifyAsMemberId).subscribeOn(Schedulers.io()).toObservable()
                                else Observable.empty(),
                                Observable.merge(toPhoneNumberTemplates(deviceContact, "1$memberId").map { phoneTemplate ->
                                    membersClient.rxCreateContactPhoneNumber(phoneTemplate.toRequestBody()).subscribeOn(Schedulers.io()).toObservable()
                                }),
                                Observable.merge(toEmailTemplates(deviceContact, "1$memberId").map { emailTemplate ->
                                    membersClient.rxCreateContactEmailAddress(emailTemplate.toRequestBody()).subscribeOn(Schedulers.io()).toObservable()

                                }))
                    }
                }
                .map {
                    ImportRosterResult(
                            isSuccess = true)
                }
                .startWith(ImportRosterResult(
                        inProgress = true))
                .onErrorReturn {
                    // The error ends this contact's stream after this one result.
                    ImportRosterResult(
                            error =  it)
                }
    }

    /**
     * The team id and manager flag come from the constructor and are the same for every contact.
     */
    private fun toMemberTemplate(deviceContact: DeviceContact): Template {
        return Template(
                listOf(
                        Data("team_id", teamId),
                        Data("first_name", deviceContact.firstName),
                        Data("last_name", deviceContact.lastName),
                        Data("is_manager", isManager)))
    }

    private fun toPhoneNumberTemplates(deviceContact: DeviceContact, contactId: String): List<Template> {
        return deviceContact.phoneNumbers.map {
            Template(listOf(
                    Data("contact_id", contactId),
                    Data("phone_number", it.phoneNumber),
                    Data("label", it.phoneNumberType ?: it.phoneNumberLabel ?: "Default"))
            )
        }
    }

    private fun toEmailTemplates(deviceContact: DeviceContact, contactId: String): List<Template> {
        return deviceContact.emailAddresses.map {
            Template(listOf(
                    Data("contact_id", contactId),
                    Data("email", it.emailAddress),
                    Data("label", it.emailType ?: it.emailLabel))
            )
        }
    }
}
