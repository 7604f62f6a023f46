/*
 * Carries a message, a call-to-action and alternatives, parsed from JSON by a generated Moshi
 * adapter and parcelable between Android components.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StartSwitchApp (

    @Json(name = "alternatives")
    val alternatives: List<StartSwitchAppAlternatives>,

    @Json(name = "cta")
    val cta: Cta,

    @Json(name = "message")
    val message: String

) : Parcelable
