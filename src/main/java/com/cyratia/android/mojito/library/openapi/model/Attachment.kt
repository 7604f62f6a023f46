/*
 * Pairs an attachment URL with its title as a parcelable value read by Moshi; both fields are
 * required and non-null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Attachment (
    @Json(name ="url")
    val url: kotlin.String,
    @Json(name ="title")
    val title: kotlin.String
) : Parcelable
