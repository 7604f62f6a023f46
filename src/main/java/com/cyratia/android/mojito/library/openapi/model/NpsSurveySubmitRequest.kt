/*
 * Carries a required consentToReachOut flag and rating plus an optional qualitativeAnswer text,
 * mapped to JSON under those names and parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)

data class NpsSurveySubmitRequest (

@Json(name = "consentToReachOut")
val consentToReachOut: kotlin.Boolean,
@Json(name = "rating")
val rating: kotlin.Double,
@Json(name = "qualitativeAnswer")
val qualitativeAnswer: kotlin.String? = null
) : Parcelable
