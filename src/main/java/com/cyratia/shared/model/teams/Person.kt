/*
 * Holds one person's profile as a kotlinx-serializable value, with contact, address and gender
 * details all optional.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * objId maps to the serialized key "id"; since no property has a default, decoding by default
 * requires every key, even nullable ones.
 */
@Serializable
data class Person(
    @SerialName("id")
    val objId: Int,
    val uuid: String,
    val editable: Boolean,
    val firstName: String,
    val lastName: String,
    val birthday: String?,
    val isAgeHidden: Boolean?,
    val phoneNumbers: List<PhoneNumber>?,
    val emailAddresses: List<EmailAddress>?,
    val address: Address?,
    val profilePictureURL: String?,
    val gender: Gender?,
)
