package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data class representing a person.
 *
 * @property gender [Gender] representing the gender of the person.
 * @property isAgeHidden [Boolean] as to whether to hide the age of the person.
 * @property birthday [String] representation of the persons birthday.
 * @property lastName [String] last name of the person.
 * @property firstName [String] first name of the person.
 * @property editable [Boolean] representing whether the person is editable.
 * @property uuid [String] of the person.
 * @property id [Double] representing the person.
 * @property profilePictureURL [String] that is optional representation of the url to the persons profile picture.
 * @property address [Address] that is optional representation of the persons address.
 * @property emailAddresses [List] of [EmailAddress] that is optional representation of the persons email addresses.
 * @property phoneNumbers [List] of [PhoneNumber] that is optional representation of the persons phone numbers.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Person(
    @Json(name = "gender") val gender: Gender,
    @Json(name = "isAgeHidden") val isAgeHidden: Boolean,
    @Json(name = "birthday") val birthday: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "editable") val editable: Boolean,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "id") val id: Double,
    @Json(name = "profilePictureURL") val profilePictureURL: String? = null,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "emailAddresses") val emailAddresses: List<EmailAddress>? = null,
    @Json(name = "phoneNumbers") val phoneNumbers: List<PhoneNumber>? = null
) : Parcelable
