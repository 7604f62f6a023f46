/*
 * Saves a member from the create/edit form. It builds one request body from the form fields and
 * the first contact's address, then updates the member when memberId is set and creates one
 * otherwise. It then saves contact emails and phones, custom field data, the photo change and an
 * optional invite, in that order. Finally it marks the screen state as saved and no longer
 * loading.
 */
package com.cyratia.cyratia.features.members.viewmodel

import android.net.Uri

import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.core.data.templatefactory.MemberTemplateFactory
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.ui.model.Gender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun MemberCreateEditViewModel.saveMemberBody(
    scope: CoroutineScope,
    contactInfos: List<ContactInfo>,
    firstName: String,
    lastName: String,
    birthday: Long?,
    gender: Gender,
    jerseyNumber: String,
    position: String,
    allowControlOthersAccountAccess: Boolean,
    nonPlayer: Boolean,
    customFieldInfos: List<CustomFieldInfo>,
    isMemberPhotoDeleted: Boolean,
    memberPhotoUri: Uri?,
    inviteMember: Boolean,
) {
    // Both branches of the memberId check assign this, so later member.id reads are initialized.
    lateinit var member: Member
    // Get primary contact info
    val contactInfo = contactInfos.firstOrNull()

    // A missing contact or null field becomes an empty string, so no contacts gives four empty
    // strings.
    val (address, city, state, zip) =
        listOf(
            contactInfo?.address,
            contactInfo?.city,
            contactInfo?.state,
            contactInfo?.zip,
        )
            .map { it.orEmpty() }

    val memberBody =
        MemberTemplateFactory.getCreateUpdateMemberTemplate(
            teamId = teamId,
            firstName = firstName,
            lastName = lastName,
            birthday = birthday,
            gender = gender.value,
            jerseyNumber = jerseyNumber,
            position = position,
            managerAccess = allowControlOthersAccountAccess,
            nonPlayer = nonPlayer,
            address = address,
            city = city,
            state = state,
            zip = zip,
        )

    memberId?.apply {
        member = memberRepo.updateMember(memberId = this, updateMemberTemplate = memberBody)

        // Save all member contact info
        val savedContactInfos = saveContacts(member.id, contactInfos)
        // Contacts are handled one after another, while each contact's emails and phones are saved
        // concurrently and awaited before the next contact.
        savedContactInfos.forEach { info ->
            awaitAll(
                scope.async { saveMemberEmails(member.id, info) },
                scope.async { saveMemberPhones(member.id, info) },
            )
        }
    } ?: run {
        member = memberRepo.createMember(memberBody, RosterAddModeSelected.RosterAddMode.ADD_ROSTER_PROFILE)
        // A new member gets only the first contact's emails and phones, and nothing is saved when
        // the list is empty.
        contactInfo?.let { info ->
            // save emails and phone numbers of the primary contact for the new member
            awaitAll(
                scope.async { saveMemberEmails(member.id, info) },
                scope.async { saveMemberPhones(member.id, info) },
            )
        }
    }

    saveCustomData(customFieldInfos)

    // delete, save or leave as is the existing member photo
    when {
        // Deletion wins over a new photo URI, and with neither the existing photo is left as is.
        isMemberPhotoDeleted -> deleteMemberPhoto(member.id)
        memberPhotoUri != null -> saveMemberPhoto(member.id, memberPhotoUri)
    }

    // send invite
    if (inviteMember) {
        inviteMember(member.id)
    }

    // This is reached only after every awaited save returns, so an exception from any of them
    // leaves the state unchanged here.
    screenStateLiveData.value =
        screenStateLiveData.value?.copy(
            loading = false,
            saved = true,
        )
}
