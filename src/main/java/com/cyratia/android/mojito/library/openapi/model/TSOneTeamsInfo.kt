/*
 * Pairs a Cta with a message string, both required in JSON. It is read through a generated Moshi
 * adapter and is Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TSOneTeamsInfo (

    @Json(name = "cta")

    val cta: Cta,

    @Json(name = "message")

    val message: kotlin.String

): Parcelable
