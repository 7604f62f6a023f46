/*
 * Holds a Moshi-mapped, parcelable response whose nextStep is required, while switchApp defaults
 * to null when the JSON omits it.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CheckInvitationsForEmailResponse(
    @Json(name = "nextStep")
    val nextStep: StartCheckInvitationsNextStep,

    @Json(name = "switchApp")
    val switchApp: StartSwitchApp? = null
) : Parcelable
