/*
 * Team analytics data that a generated Moshi adapter maps to JSON and that is Parcelable;
 * inferredContentAge is required, and orgId may be missing or null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeamAnalyticsMetadata(

    @Json(name = "inferredContentAge")
    val inferredContentAge: String,

    @Json(name = "orgId")
    val orgId: String? = null

) : Parcelable
