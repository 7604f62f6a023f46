/*
 * Parcelable Moshi model that pairs a link and a label with a CardCtaType; all three fields are
 * required and cannot be null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CardCta (

    @Json(name = "link")
    val link: kotlin.String,

    @Json(name = "label")
    val label: kotlin.String,

    @Json(name = "type")
    val type: CardCtaType
) : Parcelable
