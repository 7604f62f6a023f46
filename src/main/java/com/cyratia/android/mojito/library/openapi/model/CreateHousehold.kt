/*
 * Parcelable Moshi model with a single required, non-null name string.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CreateHousehold (

    @Json(name = "name")
    val name: kotlin.String
): Parcelable
