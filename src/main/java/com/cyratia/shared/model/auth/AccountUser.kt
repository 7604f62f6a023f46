/*
 * Serializable account user details; every text field is optional and null by default, and
 * newsletter defaults to false.
 */
package com.cyratia.shared.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class AccountUser(
    val email: String? = null,
    val password: String? = null,
    val first: String? = null,
    val last: String? = null,
    val birthday: String? = null,
    val newsletter: Boolean = false,
)
