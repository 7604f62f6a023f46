/*
 * Holds the body of a request to create a person, which a Moshi-generated adapter converts to and
 * from JSON and Android can pass between components as a Parcelable. Name, birthday, age
 * visibility, gender and household are required, while the picture, address, email and phone lists
 * are optional.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * householdId is a Double, so Moshi writes a household id of 5 as 5.0. Decoding fails if any of
 * the six non-null fields is missing, and the four nullable ones default to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CreatePersonRequest(
    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "birthday")
    val birthday: String,

    @Json(name = "isAgeHidden")
    val isAgeHidden: Boolean,

    @Json(name = "gender")
    val gender: Gender,

    @Json(name = "householdId")
    val householdId: Double,

    @Json(name = "profilePictureURL")
    val profilePictureURL: String? = null,

    @Json(name = "address")
    val address: PickAddressExcludeKeyofAddressid? = null,

    @Json(name = "emailAddresses")
    val emailAddresses: List<PickEmailAddressExcludeKeyofEmailAddressid>? = null,

    @Json(name = "phoneNumbers")
    val phoneNumbers: List<PickPhoneNumberExcludeKeyofPhoneNumberid>? = null
) : Parcelable
