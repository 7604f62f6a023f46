/*
 * Parcelable data class for one phone-number entry, read from and written to JSON by the Moshi
 * adapter generated for it.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * None of the five fields is nullable, so JSON that lacks any of these keys, or sets one to null,
 * is rejected.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class EditPersonRequestAllOfPhoneNumbers(
    @Json(name = "phoneNumber")
    val phoneNumber: kotlin.String,

    @Json(name = "label")
    val label: kotlin.String,

    @Json(name = "isPrimary")
    val isPrimary: kotlin.Boolean,

    @Json(name = "isPrivate")
    val isPrivate: kotlin.Boolean,

    @Json(name = "id")
    val id: kotlin.Double
): Parcelable
