package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The address of an edited person. Every property is non-null with no default, so the adapter
 * requires all seven keys. id is a Double.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EditPersonRequestAllOfAddress(
    @Json(name = "isPrivate")
    val isPrivate: Boolean,

    @Json(name = "street")
    val street: String,

    @Json(name = "city")
    val city: String,

    @Json(name = "state")
    val state: String,

    @Json(name = "zip")
    val zip: String,

    @Json(name = "country")
    val country: String,

    @Json(name = "id")
    val id: Double
) : Parcelable
