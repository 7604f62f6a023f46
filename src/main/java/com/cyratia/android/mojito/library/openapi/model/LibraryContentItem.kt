/*
 * Holds one library entry: a required premium flag and content type, plus four optional payloads
 * that default to null. Moshi parses it through a generated adapter, and it can be written to a
 * Parcel.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LibraryContentItem(
    @Json(name = "isPremiumContent") val isPremiumContent: Boolean,
    @Json(name = "type") val type: ContentType,

    @Json(name = "atHomeDrill") val atHomeDrill: AtHomeDrill? = null,
    @Json(name = "practicePlan") val practicePlan: PracticePlan? = null,
    @Json(name = "drill") val drill: Drill? = null,
    @Json(name = "post") val post: Post? = null
) : Parcelable
