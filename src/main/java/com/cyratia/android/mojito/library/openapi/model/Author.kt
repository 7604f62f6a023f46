/*
 * Holds an author's name with an optional image; Moshi requires name in the JSON, while a missing
 * image stays null.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Author (
    @Json(name ="name")
    val name: kotlin.String,

    @Json(name ="image")
    val image: Image? = null

) : Parcelable
