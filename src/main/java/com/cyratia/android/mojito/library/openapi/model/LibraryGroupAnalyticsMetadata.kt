/*
 * Carries one required string, inferredContentAge, read from JSON by Moshi and able to go in a
 * Parcel.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LibraryGroupAnalyticsMetadata(
    @Json(name = "inferredContentAge") val inferredContentAge: String
) : Parcelable
