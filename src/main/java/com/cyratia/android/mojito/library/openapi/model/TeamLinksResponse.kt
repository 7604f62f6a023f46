/*
 * Team links response with optional registration insurance, an optional list of stores and an
 * optional error string; each field defaults to null when absent.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeamLinksResponse(

    @Json(name = "error")
    val error: String? = null,

    @Json(name = "registrationInsurance")
    val registrationInsurance: TeamRegistrationInsurance? = null,

    @Json(name = "stores")
    val stores: List<TeamStore>? = null

) : Parcelable
