package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All four properties are non-null and have no defaults, so decoding fails if any key is missing
 * or holds JSON null. Nothing here is optional.
 */
@JsonClass(generateAdapter = true)
/**
 * The phone number
 *
 * @property phoneNumber The phone number
 * @property label The label
 * @property isPrimary If this phone number is the user&#x27;s primary phone number
 * @property isPrivate If this phone number is private
 */
@Parcelize
data class PickPhoneNumberExcludeKeyofPhoneNumberid(
    /**
     * The phone number
     */
    @Json(name = "phoneNumber")
    val phoneNumber: String,

    /**
     * The label
     */
    @Json(name = "label")
    val label: String,

    /**
     * If this phone number is the user&#x27;s primary phone number
     */
    @Json(name = "isPrimary")
    val isPrimary: Boolean,

    /**
     * If this phone number is private
     */
    @Json(name = "isPrivate")
    val isPrivate: Boolean
) : Parcelable
