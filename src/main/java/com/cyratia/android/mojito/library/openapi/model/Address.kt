/*
 * Immutable address record that Moshi maps by the listed JSON names and that Android can pass
 * between components as a Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * All fields are non-null, so decoding fails if any one of them is missing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Address (
    @Json(name = "isPrivate") val isPrivate: Boolean,
    @Json(name = "country") val country: kotlin.String,
    @Json(name = "zip") val zip: kotlin.String,
    @Json(name = "state") val state: kotlin.String,
    @Json(name = "city") val city: kotlin.String,
    @Json(name = "street") val street: kotlin.String,
    @Json(name = "id") val id: kotlin.Double
) : Parcelable
