/*
 * Immutable state for the member create/edit screen: progress flags, an optional error, role and
 * team flags, and the member's details, custom fields and contacts.
 */
package com.cyratia.cyratia.features.members.state

import com.cyratia.cyratia.base.compose.model.ContactInfo
import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.base.compose.model.MemberInfo

/**
 * Every field has a default, so the no-argument constructor gives the blank starting state, with
 * isUSTeam as the only flag starting true.
 */
data class MemberCreateEditState (
    val loading: Boolean = false,
    val saving: Boolean = false,
    val error: Throwable? = null,
    val saved: Boolean = false,
    val isNewMember: Boolean = false,
    val isNonSportGroup: Boolean = false,
    val isUSTeam: Boolean = true,
    val isOwnerRole: Boolean = false,
    val isManagerOrOwnerRole: Boolean = false,
    val memberInfo: MemberInfo = MemberInfo(),
    val customFieldInfos: List<CustomFieldInfo> = listOf(),
    val contactInfos: List<ContactInfo> = listOf()
)
