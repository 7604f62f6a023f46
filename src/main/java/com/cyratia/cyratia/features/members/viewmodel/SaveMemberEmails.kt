/*
 * Saves a member's emails by passing the member id and contact info to saveContactEmails.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.core.models.snapi.Member

suspend fun MemberCreateEditViewModel.saveMemberEmails(
    member: Member,
    contactInfo: ContactInfo
) = saveContactEmails(member.id, contactInfo)
