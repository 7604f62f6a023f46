/*
 * Immutable holder of six optional values, each defaulting to null, mapped to JSON keys of the
 * same names and able to be passed between Android components as a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Because every default is null, an absent key and an explicit JSON null yield the same object.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PartialOmitPersonidOrUuidOrEditableOrPhoneNumbersOrEmailAddressesOrAddress(

    @Json(name = "firstName") 
    val firstName: kotlin.String? = null,

    @Json(name = "lastName") 
    val lastName: kotlin.String? = null,

    @Json(name = "birthday") 
    val birthday: kotlin.String? = null,

    @Json(name = "isAgeHidden") 
    val isAgeHidden: kotlin.Boolean? = null,

    @Json(name = "profilePictureURL") 
    val profilePictureURL: kotlin.String? = null,

    @Json(name = "gender") 
    val gender: Gender? = null

) : Parcelable
