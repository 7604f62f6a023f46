/*
 * Immutable email entry holding primary and private flags, the address text and a numeric id. It
 * is mapped to JSON keys by @Json and can be put in a Parcel.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EditPersonRequestAllOfEmailAddresses(
    @Json(name = "isPrimary")
    val isPrimary: Boolean,

    @Json(name = "isPrivate")
    val isPrivate: Boolean,

    @Json(name = "email")
    val email: String,

    @Json(name = "id")
    val id: Double
) : Parcelable
