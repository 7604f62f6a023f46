/*
 * Holds the fields for creating one household member, which a Moshi-generated adapter converts to
 * and from JSON and Android can pass between components as a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * When decoding, the generated adapter fails if firstName, lastName, gender or birthdate is
 * missing, while an absent isAgeHidden or email becomes null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CreateHouseholdPerson(
    @Json(name = "firstName")
    val firstName: String,

    @Json(name = "lastName")
    val lastName: String,

    @Json(name = "gender")
    val gender: Gender,

    @Json(name = "birthdate")
    val birthdate: String,

    @Json(name = "isAgeHidden")
    val isAgeHidden: Boolean? = null,

    @Json(name = "email")
    val email: String? = null
) : Parcelable
