/*
 * Imports device contacts into a team roster with RxJava. For each contact it first creates a
 * member. Once the new member id is known, it can send an invite and also creates the contact's
 * phone numbers and email addresses, all merged into one stream. get runs one such pipeline per
 * contact on the io scheduler and zips them, so each emitted list holds one ImportRosterResult per
 * contact, in deviceContacts order.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.task.post.result.ImportRosterResult
import com.cyratia.cyratia.core.models.DeviceContact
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
        // zip pairs the nth emission of every source, so the first list is all in-progress results
        // and it emits only as many lists as the shortest per-contact stream; an empty
        // deviceContacts list gives a stream that ends without emitting.
        return Observable.zip(deviceContacts.map { constructObservable(it).subscribeOn(Schedulers.io()) }) { it.map { it as ImportRosterResult } }
    }

    private fun constructObservable(deviceContact: DeviceContact): Observable<ImportRosterResult> {
        // Every emission from the follow-up calls becomes a success result, and the stream always
        // starts with an in-progress result. onErrorReturn sits last, so any failure in the chain
        // ends this contact's stream with one error result instead of erroring the zip.
        return membersClient.rxCreateMember(toMemberTemplate(deviceContact).toRequestBody())
            .toObservable()
            .flatMap { member ->
                val memberId = member.response()?.body()?.collection?.items?.get(0)?.get("id")
                when {
                    // With no member id, no follow-up calls are made and the contact reports one
                    // failure result.
                    memberId == null -> Observable.just(ImportRosterResult(false))

                    else -> {
                        when {
                            // An empty source when not inviting adds nothing to the merge, leaving
                            // only the phone and email calls.
                            inviteToJoin -> membersClient.invite(teamId, memberId, notifyAsMemberId).subscribeOn(Schedulers.io()).toObservable()
                            else -> Observable.empty()
                        }.mergeWith(
                            Observable.merge(toPhoneNumberTemplates(deviceContact, "1$memberId").map {
                                membersClient.rxCreateContactPhoneNumber(it.toRequestBody()).subscribeOn(Schedulers.io()).toObservable()
                            })
                        ).mergeWith(
                            Observable.merge(toEmailTemplates(deviceContact, "1$memberId").map {
                                membersClient.rxCreateContactEmailAddress(it.toRequestBody()).subscribeOn(Schedulers.io()).toObservable()
                            })
                        )
                    }
                }
            }
            .map { ImportRosterResult(true) }
            .startWith(ImportRosterResult(inProgress = true))
            .onErrorReturn { ImportRosterResult(error = it) }
    }

    /**
     * Only team, first and last name and the manager flag go into member creation; phones and
     * emails are sent by the later calls.
     */
    private fun toMemberTemplate(deviceContact: DeviceContact): Template {
        return Template(listOf(
            Data("team_id", teamId),
            Data("first_name", deviceContact.firstName),
            Data("last_name", deviceContact.lastName),
            Data("is_manager", isManager)))
    }

    /**
     * Builds one template per phone number; the label falls back from type to custom label to
     * "Default".
     */
    private fun toPhoneNumberTemplates(deviceContact: DeviceContact, contactId: String): List<Template> {
        return deviceContact.phoneNumbers.map { phoneNumber ->
            Template(listOf(
                Data("contact_id", contactId),
                Data("phone_number", phoneNumber.phoneNumber),
                Data("label", phoneNumber.phoneNumberType ?: phoneNumber.phoneNumberLabel ?: "Default")
            ))
        }
    }

    /**
     * Unlike phone numbers, the email label has no default and is null when both type and label
     * are absent.
     */
    private fun toEmailTemplates(deviceContact: DeviceContact, contactId: String): List<Template> {
        return deviceContact.emailAddresses.map { emailAddress ->
            Template(listOf(
                Data("contact_id", contactId),
                Data("email", emailAddress.emailAddress),
                Data("label", emailAddress.emailType ?: emailAddress.emailLabel)
            ))
        }
    }

}
