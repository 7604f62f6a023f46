/*
 * Holds a member's name, birthday, gender, jersey number, position, photo URL and access, role and
 * privacy flags; every field has a default, so a no-argument instance is an activated, blank
 * member.
 */
package com.cyratia.cyratia.base.compose.model

import com.cyratia.ui.model.Gender

data class MemberInfo(
    val isActivated: Boolean = true,
    val firstName: String = "",
    val lastName: String = "",
    val birthday: Long? = null,
    val gender: Gender = Gender.Unspecified,
    val jerseyNumber: String = "",
    val position: String = "",
    val photoUrl: String? = null,
    val managerAccess: Boolean = false,
    val nonPlayer: Boolean = false,
    val hideAddress: Boolean = false,
    val hideAge: Boolean = false,
)
