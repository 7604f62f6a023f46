/*
 * Holds a Moshi-mapped, parcelable body with two URL strings and a type; all three are non-null
 * with no defaults, so each must be present.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CreateOnboardingLinkParams(
    @Json(name = "refreshUrl")
    val refreshUrl: String,

    @Json(name = "returnUrl")
    val returnUrl: String,

    @Json(name = "type")
    val type: CreateOnboardingLinkParamsType
) : Parcelable
