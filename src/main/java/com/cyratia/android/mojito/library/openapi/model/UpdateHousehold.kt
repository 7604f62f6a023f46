/*
 * Request body holding one required name, read and written as JSON by Moshi and passable as a
 * Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UpdateHousehold(
    @Json(name = "name")
    val name: String,
) : Parcelable
