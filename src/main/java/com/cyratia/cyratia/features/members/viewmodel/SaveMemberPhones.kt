/*
 * Saves a member's phones by passing the member id and contact info to saveContactPhones.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.core.models.snapi.Member

suspend fun MemberCreateEditViewModel.saveMemberPhones(
    member: Member,
    contactInfo: ContactInfo
) = saveContactPhones(member.id, contactInfo)
